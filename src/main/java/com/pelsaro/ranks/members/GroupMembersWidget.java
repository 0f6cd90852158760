/*
 * Shows a group's members in two tabs, each a MembersListFragment built from the UserForm passed
 * in as the widget's parameter, and lets the user pick one member as a gift target. onAfterCreate
 * builds both lists and opens a tab chosen from the current user's sex. The top gift button
 * toggles gift mode on the list picked by that sex, and the bottom send button returns the first
 * selected member to the calling activity as JSON. Two flags, showGiftNext and giftShown, carry
 * the toggle state from the click handler to the page listener, which shows or hides the send
 * button while paging.
 */
package com.pelsaro.ranks.members;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.presenter2.BasePresenter;
import app.tabs.TabPagerAdapter;
import app.ui2.SafeClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.UserForm;
import com.pelsaro.ranks.R;
import com.flyco.tablayout.SlidingTabLayout;

import json.JsonUtil;
import members.MembersListFragment;
import members.MembersPresenter;
import members.MembersView;

public class GroupMembersWidget extends BaseWidget implements MembersView {


    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public MembersListFragment firstMembersList;
    public MembersListFragment secondMembersList;
    public AnsenTextView sendGiftButton;
    public MembersPresenter membersPresenter;
    /**
     * Says what the next toggle does: false means the next toggle hides the send button, true
     * means it shows it.
     */
    public boolean showGiftNext = false;
    /**
     * Records whether gift mode is on; the page listener reads it to decide the send button's
     * visibility on pages not hidden by the sex rule.
     */
    public boolean giftShown = false;

    public GroupMembersWidget(Context context) {
        super(context);
    }

    public GroupMembersWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupMembersWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_members);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is created here but only filled in onAfterCreate, once the widget's
        // parameter can be read.
        pagerAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager());
        sendGiftButton = (AnsenTextView) findViewById(R.id.tv_send_gift);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.view_top_left, clickListener);
        setViewOnClick(R.id.tv_top_send_gift, clickListener);
        setViewOnClick(R.id.tv_send_gift, clickListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (membersPresenter == null) {
            membersPresenter = new MembersPresenter(this);
        }
        return membersPresenter;
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int id = v.getId();
            if (id == R.id.view_top_left) {
                finish();
            } else if (id == R.id.tv_top_send_gift) {
                toggleGiftPanel();
            } else if (id == R.id.tv_send_gift) {
                // The first member picked in the gift-mode list goes back to the chat as the gift target.
                MembersListFragment list = membersPresenter.getUser().getSex() == 1 ? firstMembersList : secondMembersList;
                // Sex 1 reads the first list and any other value the second, the same lists
                // toggleGiftPanel switches into gift mode; with no selection the click does
                // nothing.
                if (list.getSelectedUsers().isEmpty()) return;
                Intent data = new Intent();
                // Only the first selected user is returned, serialised to JSON under the key user,
                // and the screen closes with RESULT_OK.
                data.putExtra("user", JsonUtil.toJSONString(list.getSelectedUsers().get(0)));
                getActivity().setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    };

    /**
     * Alternates between two states. Because showGiftNext starts false, the first call hides the
     * send button and turns gift mode off. The second call shows the button and turns gift mode
     * on, for the first list when sex is 1 and for the second list otherwise. Later calls keep
     * alternating.
     */
    public final void toggleGiftPanel() {
        User user = membersPresenter.getUser();
        if (showGiftNext) {
            setVisibility(R.id.tv_send_gift, View.VISIBLE);
            giftShown = true;
            showGiftNext = false;
            if (user.getSex() == 1) {
                firstMembersList.setSendGiftMode(true);
            } else {
                secondMembersList.setSendGiftMode(true);
            }
        } else {
            setVisibility(R.id.tv_send_gift, View.GONE);
            giftShown = false;
            showGiftNext = true;
            if (user.getSex() == 1) {
                firstMembersList.setSendGiftMode(false);
            } else {
                secondMembersList.setSendGiftMode(false);
            }
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        // Without a UserForm parameter the method stops here, so no fragments are created and the
        // pager gets no adapter.
        UserForm form = (UserForm) getParam();
        if (form == null) {
            return;
        }


        User user = membersPresenter.getUser();
        // Both fragments get the same form and differ only in the second argument, "0" for the
        // first tab and "1" for the second.
        firstMembersList = MembersListFragment.newInstance(form, "0");
        secondMembersList = MembersListFragment.newInstance(form, "1");
        pagerAdapter.addFragment(firstMembersList, "女神");
        pagerAdapter.addFragment(secondMembersList, "男神");
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setViewPager(viewPager);
        //根据性别设置默认展示
        if (user.getSex() == 0) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    // The send-gift button stays hidden on the tab that matches the user's sex
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // Position i is the page being scrolled from, and this runs on every scroll step, so
            // the button updates during a swipe. Example: with sex 0 the button is gone on page 0;
            // on page 1 it is visible only when giftShown is true.
            User user = membersPresenter.getUser();
            if (user.getSex() == 0 && i == 0) {
                sendGiftButton.setVisibility(View.GONE);
            } else if (user.getSex() == 1 && i == 1) {
                sendGiftButton.setVisibility(View.GONE);
            } else {
                if (giftShown) {
                    sendGiftButton.setVisibility(View.VISIBLE);
                } else {
                    sendGiftButton.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

}
