/*
 * Hosts a three-tab pager of messages, intimacy and call records, with a network-connecting banner
 * and a clear-unread control. onCreateContent builds the tabs, addViewAction attaches the
 * listeners, and onAfterCreate selects the first tab. The clear-unread views are shown only while
 * the message tab at index 0 is selected. Visibility changes, refresh requests and clear-unread
 * clicks are forwarded to the message fragment.
 */
package app.chatlist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseFragment;
import com.app.util.StatusBarHelper;
import com.pelsaro.chatlist.R;
import com.flyco.tablayout.SlidingTabLayout;

import app.api.AppApi;
import app.callrecord.CallRecordFragment;
import app.relation.RelationFragment;
import app.tabs.TabPagerAdapter;

public class MailboxFragment extends BaseFragment implements View.OnClickListener{
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout connectingLayout;   // 正在连接 布局
    public TabPagerAdapter pagerAdapter;
    public MessageListFragment messageFragment;
    public RelationFragment intimacyFragment;
    public ViewPager.OnPageChangeListener pageChangeListener =new ViewPager.OnPageChangeListener(){
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Index 0 is the message tab because it is added to the adapter first in
            // onCreateContent.
            if (position == 0 && messageFragment != null){
                setVisibility(R.id.view_clear_unread,View.VISIBLE);
                setVisibility(R.id.iv_clear_unread,View.VISIBLE);
            }else {
                setVisibility(R.id.view_clear_unread,View.GONE);
                setVisibility(R.id.iv_clear_unread,View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_mailbox);
        super.onCreateContent(savedInstanceState);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        connectingLayout = (LinearLayout) findViewById(R.id.ll_network_connecting);
        // 设置tab
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        messageFragment = new MessageListFragment();
        intimacyFragment = new RelationFragment();
        // Switching to item 0 takes the user from the intimacy tab to the message tab.
        intimacyFragment.setGotoChatListener(new RelationFragment.OnGotoChatListener() {
            @Override
            public void onGotoChat() {
                viewPager.setCurrentItem(0);
            }
        });
        pagerAdapter.addFragment(messageFragment,getResString(R.string.message));
        pagerAdapter.addFragment(intimacyFragment,getResString(R.string.intimacy));
        messageFragment.setParentFragment(this);
        pagerAdapter.addFragment(new CallRecordFragment(),getResString(R.string.call_record));
        // With three pages, a limit of 2 keeps every tab alive, whichever one is selected.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        setNeedStatistical(false);
    }

    @Override
    public void addViewAction() {
        viewPager.addOnPageChangeListener(pageChangeListener);
        setViewClickListener(R.id.view_top_right, this);
        // This listener is attached directly rather than through setViewClickListener, but it is
        // handled by the same onClick.
        findViewById(R.id.view_clear_unread).setOnClickListener(this);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(getActivity(), R.color.transparent,true);
        viewPager.setCurrentItem(0, true);
        tabLayout.setCurrentTab(0);
    }

    /**
     * Passes the visibility change on to the message tab and reapplies the transparent status bar
     * every time.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (messageFragment != null){
            messageFragment.onFragmentVisibleChange(isVisible);
        }
        StatusBarHelper.setStatusBarColor(getActivity(), R.color.transparent,true);
    }

    //显示网络正在连接
    public void showNetworkConnecting(){
        setVisibility(connectingLayout, View.VISIBLE);
    }

    //隐藏网络正在连接
    public void hideNetworkConnecting(){
        setVisibility(connectingLayout, View.GONE);
    }

    public void refreshMessages() {
        if (messageFragment!=null){
            messageFragment.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.view_top_right){
            AppApi.getAppServiceImpl().openNotificationSetting();
        }else if(v.getId() == R.id.view_clear_unread){
            if (messageFragment!=null){
                messageFragment.clearUnread();
            }
        }
    }
}
