/*
 * Shows a user's gift wall. A header holds the nickname, avatar and gift counts, above two
 * swipeable tabs whose fragments are built for the same user id. onCreateContent loads the layout,
 * finds the views and sets the title. onAfterCreate reads the User parameter, passes it to the
 * presenter, requests the user's data with the "gifts_list" argument, and wires a two-page adapter
 * to the ViewPager and the tab layout. showUser is the presenter's callback that fills the header.
 * getPresenter creates both the presenter and the image loader, which onAfterCreate and showUser
 * use without null checks.
 */
package com.pelsaro.prinolia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braletia.shape.AnsenImageView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.pelsaro.userdetail.R;
import com.flyco.tablayout.SlidingTabLayout;

import prinolia.UnlitPrinoLiaFragment;
import prinolia.LitPrinoLiaFragment;
import prinolia.UserPresenter;
import prinolia.UserView;

import app.presenter2.ImageLoadPresenter;
import app.presenter2.BasePresenter;

import app.ui2.SafeClickListener;

import app.tabs.TabPagerAdapter;

public class PrinoLiaWidget extends BaseWidget implements UserView {

    public String userId = "";
    public User user;
    public TextView titleView, nicknameView;
    public AnsenImageView avatarView;
    public TabPagerAdapter pagerAdapter;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public ImageLoadPresenter imageLoader;
    public UserPresenter presenter;

    public PrinoLiaWidget(Context context) {
        super(context);
    }

    public PrinoLiaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrinoLiaWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();

        setViewOnClick(R.id.iv_top_left, backClickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new UserPresenter(this);
        }
        if (imageLoader == null) {
            imageLoader = new ImageLoadPresenter();
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The parameter must be a non-null User, because its id is read right away.
        user = (User) getParam();
        presenter.setUser(user);
        // Concatenating with an empty string turns whatever getId returns into text, which both
        // the request and the tab fragments take as the user id.
        userId = user.getId() + "";
        presenter.fetchUser(userId, "gifts_list");

        // The adapter uses the activity's fragment manager to hold the two tab fragments.
        pagerAdapter = new TabPagerAdapter(mActivity.getSupportFragmentManager());
        // Page 0 is the first fragment and page 1 the second, so selecting item 0 below opens on
        // the first tab.
        pagerAdapter.addFragment(LitPrinoLiaFragment.newInstance(userId), "已点亮");
        pagerAdapter.addFragment(UnlitPrinoLiaFragment.newInstance(userId), "未点亮");
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0, true);
        tabLayout.ob(0);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_prinolia);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        titleView = (TextView) findViewById(R.id.txt_top_center);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        avatarView = (AnsenImageView) findViewById(R.id.iv_avatar);
        ImageView but_select = (ImageView) findViewById(R.id.iv_top_left);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        titleView.setText("礼物墙");
    }

    /**
     * 用户信息查询接口回调
     */
    @Override
    public void showUser(User user) {
        // Called with the fetched user. The image loader used here comes from getPresenter.
        nicknameView.setText(user.getNickname());
        imageLoader.loadImageCached(user.getAvatar_url(), avatarView);
        // The owned count and the total are shown as separate texts. For example, 3 and 20 become
        // "3" and "/20", which read together as "3/20".
        setText(R.id.tv_user_gift_num, user.getUser_gift_num() + "");
        setText(R.id.tv_gift_total, "/" + user.getGift_total_num() + "");
    }

    public SafeClickListener backClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Only the top-left view is registered with this listener, and a click on it finishes
            // the screen.
            if (v.getId() == R.id.iv_top_left) {
                finish();
            }
        }
    };

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

}
