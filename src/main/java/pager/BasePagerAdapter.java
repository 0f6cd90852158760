/*
 * Adapts the four PagerAdapter callbacks to abstract page methods. Each ViewPager call
 * (instantiateItem, destroyItem, getCount, isViewFromObject) goes straight to its counterpart with
 * the same arguments, so subclasses hold all page state and this class adds none.
 */
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Page adapter whose subclasses build pages through instantiatePage / destroyPage / getPageCount /
 * isPageView; the ViewPager callbacks are handed on to them.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract Object instantiatePage(ViewGroup container, int position);

    public abstract void destroyPage(ViewGroup container, int position, Object object);

    public abstract int getPageCount();

    /**
     * Must return true when view is the page that instantiatePage returned as object, or the pager
     * cannot match its views to pages.
     */
    public abstract boolean isPageView(View view, Object object);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return instantiatePage(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        destroyPage(container, position, object);
    }

    @Override
    public int getCount() {
        return getPageCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return isPageView(view, object);
    }
}
