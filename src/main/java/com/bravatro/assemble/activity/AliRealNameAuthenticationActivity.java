/*
 * Hosts an AliRealNameAuthenticationWidget. The layout is inflated, the widget is found by
 * R.id.widget and started with this activity, and addViewAction puts a resource title and a back
 * icon in the title bar.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.alirealnameauth.AliRealNameAuthenticationWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class AliRealNameAuthenticationActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_real_name_authentication);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        AliRealNameAuthenticationWidget widget = (AliRealNameAuthenticationWidget) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    /**
     * Field initializers run when the activity is constructed, so this listener already exists
     * when addViewAction passes it to setLeftPic.
     */
    public SafeClickListener backClickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            finish();
        }
    };

    @Override
    public void addViewAction() {
        setTitle(getString(R.string.title_real_name_auth));
        setLeftPic(R.mipmap.icon_back_black, backClickListener);
    }
}
