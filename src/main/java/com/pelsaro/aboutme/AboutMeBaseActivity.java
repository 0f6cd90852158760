/*
 * Activity base that runs the parent's pre-create hook, then turns off ad display before creation
 * continues.
 */
package com.pelsaro.aboutme;

import android.os.Bundle;

import com.app.activity.BaseActivity;

public class AboutMeBaseActivity extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }
}
