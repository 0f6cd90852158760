/*
 * Hosts GeneralSpeedWidget full-screen under a transparent status bar. onCreateWidget finds the
 * widget, starts it and keeps it in a field. The back key opens the widget's quit dialog instead
 * of leaving directly.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.telrinex.general.GeneralSpeedWidget;
import com.bravatro.assemble.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 寻常速配start
 */

public class GeneralSpeedActivity extends BaseActivity {
    public GeneralSpeedWidget widget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_general_speed);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent);
    }

    @Override
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Subscribers to Integer events on the default bus hear about the back press before
            // the quit dialog appears.
            EventBus.getDefault().post(6);
            widget.showQuitDialog();
        }
        return false;
    }
}
