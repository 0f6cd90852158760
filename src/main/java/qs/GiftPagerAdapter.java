/*
 * Pages a fixed array of prebuilt GridViews through a ViewPager. instantiateItem adds the grid at
 * a position to the container and returns it as the page key, destroyItem removes it, and
 * isViewFromObject matches the two by identity. notifyPagesChanged refreshes every grid's data
 * without rebuilding the pages.
 */
package qs;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.viewpager.widget.ViewPager;

import ii.BasePagerAdapter;

public class GiftPagerAdapter extends BasePagerAdapter {

    public final GridView[] pages;

    public GiftPagerAdapter(GridView[] pages) {
        this.pages = pages;
    }

    public void notifyPagesChanged() {
        if (pages != null && pages.length > 0) {
            for (GridView grid : pages) {
                ListAdapter adapter = grid.getAdapter();
                // Only BaseAdapter exposes notifyDataSetChanged, so grids with any other adapter,
                // or none, are left as they are.
                if (adapter != null && adapter instanceof BaseAdapter) {
                    ((BaseAdapter) adapter).notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages[position]);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages[position]);
        // The grid itself is the key that the pager later passes to isViewFromObject and
        // destroyItem.
        return pages[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == (object));
    }

}
