/*
 * Shows a closable screen with two swipeable tabs, each backed by a fragment and linked to a
 * sliding tab strip. onCreateContent inflates the layout and finds the tab strip and pager.
 * onAfterCreate then wires both to a pager adapter, adds the two fragments in tab order and
 * refreshes the pager, so the views must already be found when the adapter is built.
 */
package com.pelsaro.guardian;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseWidget;
import com.flyco.tablayout.SlidingTabLayout;

import app.guardian.GuardianMeFragment;

import app.presenter2.BasePresenter;

import app.tabs.TabPagerAdapter2;

import app.ui2.SafeClickListener;

public class GuardianWidget extends BaseWidget {

    public SlidingTabLayout slidingTabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter2 pagerAdapter;

    public GuardianWidget(Context context) {
        super(context);
    }

    public GuardianWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuardianWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Tapping the close view finishes this screen.
        setViewOnClick(R.id.view_close, new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter drives this widget, so null is returned.
        return null;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The adapter is built on the host activity's support fragment manager, so both tab
        // fragments are attached to that activity.
        pagerAdapter = new TabPagerAdapter2(getActivity().getSupportFragmentManager());
        pagerAdapter.bindViews(viewPager, slidingTabLayout);
        pagerAdapter.addFragment(new GuardianMeFragment(), "守护我的");
        // Written fully qualified because a class with the same simple name from app.guardian is
        // already imported for the first tab.
        pagerAdapter.addFragment(new app.guardian2.GuardianMeFragment(), "我守护的");
        pagerAdapter.refreshPager();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_guardian);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
    }
}
