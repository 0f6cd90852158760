/*
 * Base activity for the phone login screen; after the base pre-create step it calls
 * setShowAd(false).
 */
package com.pelsaro.phonelogin;

import android.os.Bundle;

import com.app.activity.BaseActivity;

/**
 * 手机登录
 */
public class PhoneLoginBaseActivity extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
