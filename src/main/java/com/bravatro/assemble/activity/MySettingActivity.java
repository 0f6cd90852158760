/*
 * Hosts MySettingWidget on a screen with a titled bar and a back icon, and turns ads off. The base
 * activity drives the hooks in order: onBeforeCreate, then onCreateContent to inflate the layout,
 * onCreateWidget to find and start the widget, and onAfterCreate to set up the title bar.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.mysetting.MySettingWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class MySettingActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_setting);
        super.onCreateContent(savedInstanceState);

    }

    @Override
    public CoreWidget onCreateWidget() {
        // The view with id widget in activity_my_setting must be a MySettingWidget or the cast
        // fails; start(this) runs before the widget is handed back to the base class.
        MySettingWidget widget = (MySettingWidget)findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        setShowAd(false);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);

        setTitle(R.string.setting);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

}
