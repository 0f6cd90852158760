/*
 * Hosts PhoneLoginWidget on top of PhoneLoginBaseActivity with a transparent status bar.
 * addViewAction replaces the base hook without calling it and attaches one back listener to two
 * top-left views. The widget from onCreateWidget is also kept in phoneLoginWidget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.phonelogin.PhoneLoginBaseActivity;
import com.pelsaro.phonelogin.PhoneLoginWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class PhoneLoginActivity extends PhoneLoginBaseActivity {

    public PhoneLoginWidget phoneLoginWidget = null;
    public SafeClickListener backListener = new SafeClickListener(false) {

        @Override
        public void onSafeClick(View v) {
            // The listener checks the id and finishes the screen only when the clicked view is
            // view_top_left.
            if(v.getId() == R.id.view_top_left){
                finish();
            }
        }
    };

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phonelogin);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Looked up by widget_phonelogin rather than the widget id the other screens use, so the
        // layout must carry that id.
        phoneLoginWidget = (PhoneLoginWidget)findViewById(R.id.widget_phonelogin);
        phoneLoginWidget.start(this);
        return phoneLoginWidget;
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.view_top_left, backListener);
        setViewOnClick(R.id.iv_top_left, backListener);
    }
}
