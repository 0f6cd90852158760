/*
 * Base activity for the privacy settings screen; after the base pre-create step it calls
 * setShowAd(false).
 */
package com.pelsaro.privacysetting;

import android.os.Bundle;

import com.app.activity.BaseActivity;

/**
 * 隐私设置设置
 */
public class PrivacySettingBaseActivity extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
