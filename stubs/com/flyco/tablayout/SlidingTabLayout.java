package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not served): a tab row bound
 * to a ViewPager, one tab a page titled by the adapter's page titles. Tapping a tab turns the
 * pager; turning the pager selects the tab. The app calls some of its members by the short names
 * of the build it used: ob(position) is onPageSelected, ym(tab) and kv(tab) give a tab's title
 * view.
 */
public class SlidingTabLayout extends TabStrip implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readColors(attrs, R.styleable.SlidingTabLayout, R.styleable.SlidingTabLayout_tl_textSelectColor,
                R.styleable.SlidingTabLayout_tl_textUnselectColor, R.styleable.SlidingTabLayout_tl_indicator_color);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(this);
        currentTab = viewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager adapter's page titles. */
    public void notifyDataSetChanged() {
        List<CharSequence> titles = new ArrayList<>();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                titles.add(title == null ? "" : title);
            }
        }
        setTitles(titles);
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
    }

    /**
     * No tab select listener is told of taps here, unlike the library.
     */
    @Override
    protected void onTabClick(int position) {
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        } else {
            updateTabSelection(position);
        }
    }

    /**
     * Empty here, so the indicator jumps on selection; the library slides it with the scroll
     * offset.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** onPageSelected(position), by the short name the app calls. */
    public void ob(int position) {
        onPageSelected(position);
    }

    /** The tab's title view, by the short name the app calls. */
    public TextView ym(int tab) {
        return getTitleView(tab);
    }

    /** The tab's title view, by the other short name the app calls. */
    public TextView kv(int tab) {
        return getTitleView(tab);
    }
}
