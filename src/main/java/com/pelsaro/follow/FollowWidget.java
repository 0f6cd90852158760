/*
 * Shows one of two fragments at a time in a single container, switched by two selectable text
 * views that act as tabs. onCreateContent loads the layout, finds both views and creates both
 * fragments. onAfterCreate picks the starting tab from the string parameter, adds both fragments,
 * and shows the one whose view is selected. The click listener later swaps which fragment is
 * visible and which view is selected. Both methods and the listener read fields that
 * onCreateContent sets, so it has to run before them. getPresenter creates the presenter on first
 * call and reuses it after that.
 */
package com.pelsaro.follow;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.pelsaro.friendship.R;

import follow.FollowPresenter;
import follow.FollowView;

import app.presenter2.BasePresenter;

import follow.FollowFragment;

import friends.FollowMeFragment;

import app.ui2.SafeClickListener;

/**
 * Description:关注列表
 */
public class FollowWidget extends BaseWidget implements FollowView {

    public AnsenTextView meFollowView;
    public AnsenTextView followMeView;

    public FollowPresenter followPresenter;
    public FollowFragment likeFragment;
    public FollowMeFragment likeMeFragment;
    public FragmentManager fragmentManager;

    public FollowWidget(Context context) {
        super(context);
    }

    public FollowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();

        followMeView.setOnClickListener(clickListener);
        meFollowView.setOnClickListener(clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is built once and the same instance is returned on every later call.
        if (followPresenter == null) {
            followPresenter = new FollowPresenter(this);
        }
        return followPresenter;
    }

    /**
     * The widget's presenter loads the same followed users as the "like" tab, so its empty state
     * is that tab's.
     */
    @Override
    public void setEmptyVisible(boolean isVisible) {
        likeFragment.setEmptyVisible(isVisible);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();

        String str = getParamStr();

        // No parameter defaults to the "like" tab, but a value that is neither "like" nor
        // "like_me" leaves both views unselected. For example, "other" selects nothing, so the
        // check below fails and likeMeFragment is shown.
        if (!TextUtils.isEmpty(str)) {
            if (TextUtils.equals(str, "like")) {
                meFollowView.setSelected(true);
            } else if (TextUtils.equals(str, "like_me")) {
                followMeView.setSelected(true);
            }
        } else {
            meFollowView.setSelected(true);
        }

        // clickListener switches tabs through this stored manager, so it has to be set here before
        // any tab click is handled.
        fragmentManager = getActivity().getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments go into the same container once. Later switches only hide and show them,
        // so neither is recreated and each keeps its state.
        transaction.add(R.id.fl_fragment, likeFragment)
                .add(R.id.fl_fragment, likeMeFragment)
                .commit();

        // The view selected above decides which fragment starts visible. The other fragment stays
        // added but hidden.
        if (meFollowView.isSelected()) {
            fragmentManager.beginTransaction().hide(likeMeFragment).show(likeFragment).commit();
        } else {
            fragmentManager.beginTransaction().hide(likeFragment).show(likeMeFragment).commit();
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_setting_follow);

        meFollowView = (AnsenTextView) findViewById(R.id.tv_me_follow);
        followMeView = (AnsenTextView) findViewById(R.id.tv_follow_me);

        likeFragment = new FollowFragment();
        likeMeFragment = new FollowMeFragment();
    }

    /**
     * Each branch changes fragment visibility and view selection together, so after a click
     * exactly one view is selected and its fragment is the one shown.
     */
    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            int vId = v.getId();
            if (vId == R.id.tv_follow_me) {
                fragmentManager.beginTransaction().show(likeMeFragment).hide(likeFragment).commit();
                followMeView.setSelected(true);
                meFollowView.setSelected(false);
            } else if (vId == R.id.tv_me_follow) {
                fragmentManager.beginTransaction().show(likeFragment).hide(likeMeFragment).commit();
                meFollowView.setSelected(true);
                followMeView.setSelected(false);
            }
        }
    };
}
