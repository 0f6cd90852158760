/*
 * Shows a two-tab ranking screen whose pager holds a female-ranking fragment and a male-ranking
 * fragment, linked to a sliding tab strip. onCreateContent loads the layout and finds the tab
 * strip and pager, addViewAction attaches a page listener, and onAfterCreate builds the pager and
 * opens the first tab. The widget supplies no presenter, and its page listener reacts to nothing.
 */
package com.pelsaro.ranking;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import app.presenter2.BasePresenter;
import app.ranking.ManRankingFragment;
import app.ranking.WomanRankingFragment;
import app.tabs.TabPagerAdapter;

import com.app.activity.BaseWidget;
import com.cyretor.ranking.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CharmRankingWidget extends BaseWidget{

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public ManRankingFragment maleFragment;
    public WomanRankingFragment femaleFragment;

    public CharmRankingWidget (Context context) {
        super(context);
    }

    public CharmRankingWidget (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharmRankingWidget (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreateContent () {
        loadLayout(R.layout.widget_totalranking);

        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

    }

    @Override
    public void addViewAction () {
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * All three callbacks are empty, so page changes do nothing beyond what the pager and tab
     * strip already do.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled (int i, float v, int i1) {

        }

        @Override
        public void onPageSelected (int i) {

        }

        @Override
        public void onPageScrollStateChanged (int i) {

        }
    };



    /**
     * A fragment is created only while its field is still null, so a second call reuses both
     * fragments but builds a fresh adapter around them.
     */
    public void initViewPager() {

        if (maleFragment == null) {
            maleFragment = new ManRankingFragment();
        }

        if (femaleFragment == null) {
            femaleFragment = new WomanRankingFragment();
        }

        pagerAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager());
        // The order of adding sets tab order: the female list is index 0 and the male list index
        // 1, which onAfterCreate relies on when it selects item 0.
        pagerAdapter.addFragmentWithTitle(femaleFragment, "女神榜");
        pagerAdapter.addFragmentWithTitle(maleFragment, "男神榜");
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setViewPager(viewPager);
    }

    @Override
    public BasePresenter getPresenter () {
        return null;
    }

    @Override
    public void onAfterCreate () {
        super.onAfterCreate();
        initViewPager();
        viewPager.setCurrentItem(0, true);
        tabLayout.ob(0);
    }
}
