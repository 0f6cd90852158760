/*
 * Activity base that turns off ad display through setShowAd(false), right after BaseActivity's own
 * pre-create step.
 */
package com.pelsaro.feesetting;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class FeeSettingBaseActivity extends BaseActivity {
    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
