/*
 * Pager adapter backed by two parallel lists, fragments and titles, which the add methods fill
 * before the pager asks for pages. Each add appends to both lists, so one index picks a fragment
 * and its title together. As pages are instantiated, the tag each fragment is stored under is
 * recorded in fragmentTags, keyed by the fragment's class simple name.
 */
package app.tabs;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabPagerAdapter extends FragmentPagerAdapter
{
    public final List<Fragment> fragments;
    public final List<String> titles;
    public Map<String, String> fragmentTags;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.fragmentTags = new HashMap<>();
    }

    /**
     * Builds a tag in the same form FragmentPagerAdapter uses. For example, containerId 7 and
     * position 2 give android:switcher:7:2.
     */
    public static String makeFragmentTag(int containerId, long position) {
        return "android:switcher:" + containerId + ":" + position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles grow with fragments; a page added with addFragment has a null title.
        return titles.get(position);
    }

    public void addFragmentWithTitle(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentName = fragment.getClass().getSimpleName();
        long itemId = getItemId(position);
        String tag = makeFragmentTag(container.getId(), itemId);
        // The key is the simple class name, so if two pages share one class only the later tag is
        // kept.
        fragmentTags.put(fragmentName, tag);
        return fragment;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // A null title keeps titles the same length as fragments.
        titles.add(null);
    }

    public void addFragment(Fragment fragment, String title) {
        addFragmentWithTitle(fragment, title);
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments == null || fragments.size() == 0) {
            return null;
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages instead of
        // keeping cached ones.
        return POSITION_NONE;
    }
}
