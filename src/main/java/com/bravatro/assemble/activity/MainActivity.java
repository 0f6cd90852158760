/*
 * Hosts the four tab fragments in one container and switches among them by hiding all but the
 * chosen one. A fragment is added on its first visit under its tag, so later switches find it and
 * show it again. The tag from the launching intent picks the tab, read once on create and again on
 * each new intent, while clicks on the tab bar pick by index. currentIndex is the shared state: it
 * is -1 until the first switch, and it makes selecting the shown tab again do nothing.
 */
package com.bravatro.assemble.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.activity.BaseActivity;
import com.bravatro.assemble.R;

import app.chatlist.MailboxFragment;
import app.dynamic.DynamicFragment;
import app.presenter2.BasePresenter;
import app.presenter2.MainPresenter;
import app.signin.SignInFragment;
import app.ui2.SafeClickListener;
import app.yuanfen.YuanFenTabFragment;
import ui.MainView;

/**
 * 主页: the tabs home (缘分), feed (动态), message (消息) and sign_in (我的). A tag passed as the
 * page's parameter (app://main/home?key=...) selects its tab; an unknown or empty tag keeps the
 * current one, or the first.
 */
public class MainActivity extends BaseActivity implements MainView {

    /**
     * TAGS and TAB_IDS are parallel by index, and createFragment's cases follow the same order, so
     * a new tab means extending all three together.
     */
    public static final String[] TAGS = {"home", "feed", "message", "sign_in"};
    public static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_feed, R.id.tv_tab_message, R.id.tv_tab_sign_in};

    public MainPresenter presenter;
    public int currentIndex = -1;

    @Override
    public BasePresenter getPresenter() {
        // Created on the first call and reused on every later one.
        if (presenter == null) {
            presenter = new MainPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        presenter.buildTabMenuMap();
        presenter.initPush();
        // Runs after the tab menu and push setup; since currentIndex is still -1 here, a tag that
        // matches nothing shows the first tab.
        selectTag(getParamStr());
    }

    @Override
    public void addViewAction() {
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(tabClickListener);
        }
    }

    public SafeClickListener tabClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Matches the clicked view's id to its index, e.g. a tap on tv_tab_message selects
            // index 2.
            for (int i = 0; i < TAB_IDS.length; i++) {
                if (v.getId() == TAB_IDS[i]) {
                    selectTab(i);
                }
            }
        }
    };

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity gets its new tag here; an unmatched tag leaves the shown tab alone
        // because currentIndex is already set.
        selectTag(getParamStr());
    }

    public void selectTag(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TextUtils.equals(TAGS[i], tag)) {
                selectTab(i);
                return;
            }
        }
        // Only the very first selection falls back to tab 0; later unknown tags, null or empty
        // included, change nothing.
        if (currentIndex < 0) {
            selectTab(0);
        }
    }

    public String getCurrentTag() {
        // Null before any tab has been selected.
        return currentIndex < 0 ? null : TAGS[currentIndex];
    }

    /**
     * The chat list is on screen, so incoming messages need no top tip.
     */
    public boolean isChatMode() {
        return TextUtils.equals(getCurrentTag(), "message");
    }

    public void selectTab(int index) {
        // Reselecting the shown tab is a no-op, so onNewIntent with the same tag does not run a
        // transaction.
        if (index == currentIndex) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // The target is skipped here, so it is never hidden and shown in the same transaction.
            Fragment current = i == index ? null : manager.findFragmentByTag(TAGS[i]);
            if (current != null) {
                transaction.hide(current);
            }
        }
        Fragment fragment = manager.findFragmentByTag(TAGS[index]);
        if (fragment == null) {
            // The first visit creates the fragment and registers it under its tag, which the
            // findFragmentByTag calls above rely on later.
            transaction.add(R.id.fl_fragment, createFragment(index), TAGS[index]);
        } else {
            transaction.show(fragment);
        }
        // Committed synchronously and even after state was saved, so the fragments are in place
        // before the tab bar flags change.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // Updated last, after the transaction and the selected flags.
        currentIndex = index;
    }

    public Fragment createFragment(int index) {
        // Indexes follow TAGS: 1 feed, 2 message, 3 sign_in; 0 and any other value give the home
        // fragment.
        switch (index) {
            case 1:
                return new DynamicFragment();
            case 2:
                return new MailboxFragment();
            case 3:
                return new SignInFragment();
            default:
                return new YuanFenTabFragment();
        }
    }
}
