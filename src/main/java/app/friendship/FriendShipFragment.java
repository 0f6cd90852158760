/*
 * Hosts three tab pages in a ViewPager linked to a sliding tab layout. onCreateContent inflates
 * the layout, creates the pages and wires the adapter and tabs. onAfterCreate, which needs those
 * views, then selects the first page. The presenter is created lazily.
 */
package app.friendship;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.tabs.TabPagerAdapter;
import com.app.activity.BaseFragment;
import com.pelsaro.friendship.R;
import com.flyco.tablayout.SlidingTabLayout;

import follow.FollowFragment;
import friends.FollowMeFragment;
import app.friend.FriendListFragment;

public class FriendShipFragment extends BaseFragment implements FriendShipView {

    public TabPagerAdapter pagerAdapter;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public FriendListFragment friendFragment;
    public FollowFragment focusFragment;
    public FollowMeFragment fansFragment;
    public FriendShipPresenter presenter;


    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Selects page 0 with a smooth scroll; ob is called with the same index.
        viewPager.setCurrentItem(0, true);
        tabLayout.ob(0);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout must be set before the view lookups below.
        setContentView(R.layout.fragment_friend_ship);
        super.onCreateContent(savedInstanceState);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPager) this.findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        friendFragment = new FriendListFragment();
        fansFragment = new FollowMeFragment();
        focusFragment = new FollowFragment();
        // The order of these calls sets the tab order: 0 friend, 1 focus, 2 fans.
        pagerAdapter.addFragmentWithTitle(friendFragment, getResString(R.string.friend));
        pagerAdapter.addFragmentWithTitle(focusFragment, getResString(R.string.focus));
        pagerAdapter.addFragmentWithTitle(fansFragment, getResString(R.string.fans));
        // The limit counts pages on each side of the current one; 3 with three pages keeps every
        // page alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter, because the tab layout builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public FriendShipPresenter getPresenter() {
        // Created on the first call and reused after that.
        if (presenter==null)
            presenter = new FriendShipPresenter(this);
        return presenter;
    }
}
