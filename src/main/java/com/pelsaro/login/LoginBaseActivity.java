/*
 * Base for the login activities; it turns ads off in onBeforeCreate, ahead of the rest of
 * creation.
 */
package com.pelsaro.login;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class LoginBaseActivity extends BaseActivity {
    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        //隐藏广告
        setShowAd(false);

    }
}
