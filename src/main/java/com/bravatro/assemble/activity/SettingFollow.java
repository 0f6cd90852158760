/*
 * Hosts the like and follow settings screen. After base setup it sets a back icon that finishes
 * the activity and a title from a string resource. It then starts the FollowWidget from
 * activity_setting_follow with this activity and returns it as the core widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.follow.FollowWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class SettingFollow extends BaseActivity {

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
        // The title comes from a string resource, so it can be localized, unlike the hard-coded
        // titles on some sibling screens.
        setTitle(getString(R.string.like_follow));
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_follow);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        FollowWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
