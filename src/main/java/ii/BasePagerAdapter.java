package ii;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Base of the app's page adapters that build their pages with the ViewPager callbacks themselves
 * (instantiateItem, destroyItem, isViewFromObject, getCount).
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}
