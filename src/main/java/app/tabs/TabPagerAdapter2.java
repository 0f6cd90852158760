/*
 * Fragment pager adapter backed by a list of tab menus, each carrying its fragment, title, style
 * and select flag. Tabs get indices in the order they are added, and the last one marked selected
 * sets selectedIndex. updateTabs compares a new list with the current one by title, style and
 * select flag, and rebuilds only when they differ. A rebuild ends in refreshPager, which
 * re-attaches this adapter to the bound pager and tab layout and moves to selectedIndex. Returning
 * POSITION_NONE makes the pager re-create pages whenever the data set changes.
 */
package app.tabs;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.model.protocol.bean.TabMenu;
import com.app.util.MLog;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabPagerAdapter2 extends FragmentPagerAdapter {
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    /**
     * Maps a fragment's simple class name to its pager tag; two fragments of the same class share
     * one key, and the later one overwrites the earlier.
     */
    public Map<String, String> fragmentTags = new HashMap<String, String>();
    public List<TabMenu> tabMenus = new ArrayList<TabMenu>();
    /**
     * Index of the page to show after a refresh; 0 when no tab is marked selected.
     */
    public int selectedIndex = 0;


    public TabPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    public Fragment findFragment(TabMenu tabMenu) {
        // Returns the first tab whose style and title both match.
        if (tabMenu == null || tabMenus.size() == 0) {
            return null;
        }
        for (TabMenu menu : tabMenus) {
            if (TextUtils.equals(tabMenu.getStyle(), menu.getStyle()) &&
                    TextUtils.equals(tabMenu.getTitle(), menu.getTitle())) {
                return menu.getFragment();
            }
        }
        return null;
    }

    public void addTab(TabMenu tabMenu, boolean isRefresh) {
        if (tabMenu == null || tabMenu.getFragment() == null) {
            return;
        }
        // The tab passed in is changed in place to hold its position in the list.
        tabMenu.setIndex(tabMenus.size());
        // A later selected tab overrides an earlier one. Example: adding A, B (selected), then C
        // (selected) leaves selectedIndex at 2.
        if (tabMenu.isIs_select()) {
            selectedIndex = tabMenu.getIndex();
        }
        tabMenus.add(tabMenu);
        // Without refresh, or before bindViews, the tab is only added to the list.
        if (!isRefresh || tabLayout == null || viewPager == null) {
            return;
        }
        tabLayout.notifyDataSetChanged();
        viewPager.setCurrentItem(selectedIndex, true);
    }

    @Override
    public Fragment getItem(int position) {

        if (tabMenus.size() > 0) {
            // Returns null when there are no tabs.
            return tabMenus.get(position).getFragment();
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return tabMenus.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return tabMenus.get(position).getTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        String instanceName = f.getClass().getSimpleName();
        // FragmentPagerAdapter's default item id is the position, so this gives the same tag the
        // pager uses to find the fragment again.
        String fragName = makeFragmentTag(container.getId(), this.getItemId(position));
        fragmentTags.put(instanceName, fragName);
        return f;
    }

    public void addFragment(Fragment fragment, String title) {
        TabMenu tabMenu = new TabMenu();
        tabMenu.setTitle(title);
        tabMenu.setFragment(fragment);
        addTab(tabMenu, false);
    }

    public static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public void bindViews(ViewPager viewPager, SlidingTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public int getItemPosition(Object object) {
        // Treating every page as removed makes notifyDataSetChanged re-create all pages, so
        // replaced tabs show their new fragments.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Errors thrown while removing a page are ignored.
            super.destroyItem(container, position, object);
        } catch (Exception e) {
        }
    }
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (tabMenus != null && tabMenus.size() > 0) {
            for (TabMenu menu : tabMenus) {
                fragments.add(menu.getFragment());
            }
        }
        return fragments;
    }

    public final boolean isSameTab(TabMenu a, TabMenu b) {
        if (a == null || b == null) return false;
        boolean sameTitle = TextUtils.equals(a.getTitle(), b.getTitle());
        boolean sameStyle = TextUtils.equals(a.getStyle(), b.getStyle());
        // A change in the select flag alone also counts as a different tab.
        boolean sameSelect = a.isIs_select() == b.isIs_select();
        return sameTitle && sameStyle && sameSelect;
    }
    public void updateTabs(List<TabMenu> newTabs) {
        boolean isChanged = false;
        if (newTabs == null) {
            return;
        }
        // Tabs are compared position by position; a different length counts as changed. Example:
        // three tabs where only the second one's select flag flipped counts as changed and is
        // rebuilt.
        if (newTabs != null && newTabs.size() == tabMenus.size()) {
            int size = Math.min(newTabs.size(), tabMenus.size());
            for (int i = 0; i < size; i++) {
                TabMenu a = newTabs.get(i);
                TabMenu b = tabMenus.get(i);
                if (!isSameTab(a, b)) {
                    isChanged = true;
                    break;
                }
            }
        } else {
            isChanged = true;
        }
        MLog.e("tabmenus", "isChanged " + isChanged);
        if (!isChanged) {
            return;
        }
        tabMenus.clear(); // 只有内容真的变了才清空
        // Reset before the tabs are added again, so that only tabs marked selected in the new list
        // can move it.
        selectedIndex = 0;
        for (TabMenu tab : newTabs) {
            addTab(tab, false);
        }
        refreshPager();
    }


    public void refreshPager() {
        if (viewPager == null || tabLayout == null) {
            return;
        }
        try {
            // Setting the adapter again, instead of only notifying, makes the pager rebuild its
            // pages from the new list.
            viewPager.setAdapter(this);
            tabLayout.setViewPager(viewPager);
            MLog.e("tabmenu", "notifyData " + selectedIndex);
            // Moves to the selected tab after the tab layout has been rebound to the pager; any
            // exception here is ignored.
            viewPager.setCurrentItem(selectedIndex, true);
            tabLayout.ob(selectedIndex);
        } catch (Exception e) {
        }
    }


}
