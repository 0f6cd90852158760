/*
 * Hosts NotificationSettingWidget under a titled bar whose back icon finishes the screen. The base
 * activity calls onCreateContent to inflate the layout, onCreateWidget to find and start the
 * widget, and onAfterCreate to set the title and the back action.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.notificationsetting.NotificationSettingWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class NotificationSettingActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notification_setting);
        super.onCreateContent(savedInstanceState);

    }


    @Override
    public CoreWidget onCreateWidget() {
        // The view with id widget in activity_notification_setting must be a
        // NotificationSettingWidget or the cast fails.
        NotificationSettingWidget widget = (NotificationSettingWidget)findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);

        setTitle(R.string.notification_setting);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }
}
