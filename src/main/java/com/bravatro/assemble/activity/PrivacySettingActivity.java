/*
 * Hosts the privacy-setting screen on top of PrivacySettingBaseActivity. After the base setup it
 * sets a resource title and a back icon that finishes the activity. It then starts the
 * PrivacySettingWidget from activity_privacy_setting with this activity and returns it as the core
 * widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;
import com.pelsaro.privacysetting.PrivacySettingBaseActivity;
import com.pelsaro.privacysetting.PrivacySettingWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class PrivacySettingActivity extends PrivacySettingBaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.privacy_setting);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Set before the super call so the content view holding R.id.widget is in place for the
        // findViewById lookup in onCreateWidget.
        setContentView(R.layout.activity_privacy_setting);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        PrivacySettingWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
