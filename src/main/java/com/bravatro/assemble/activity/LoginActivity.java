/*
 * Shows the login screen through LoginWidget under a transparent status bar; the widget kept in
 * onCreateWidget is given this activity's clickListener in onAfterCreate.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.login.LoginWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;
import app.view2.BaseView;

/**
 * 登录界面
 *
 */

public class LoginActivity extends BaseActivity implements BaseView {
    public LoginWidget widget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Stored in a field rather than a local because onAfterCreate needs it later.
        widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {

        }
    };

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // Reads the widget field, so onCreateWidget must have assigned it before this runs;
        // otherwise this throws NullPointerException.
        widget.setOnClickListener(clickListener);
    }
}
