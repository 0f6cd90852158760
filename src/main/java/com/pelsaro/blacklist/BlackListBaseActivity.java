/*
 * Activity for the blacklist screen; its one change to BaseActivity is turning ads off during
 * onBeforeCreate.
 */
package com.pelsaro.blacklist;

import android.os.Bundle;

import com.app.activity.BaseActivity;

/**
 * description ：黑名单列表
 */

public class BlackListBaseActivity extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
