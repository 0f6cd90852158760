/*
 * Hosts the screen titled for a failed real-person authentication. After base setup it sets a back
 * icon that finishes the activity and a fixed title. It then starts the RealResultWidget from
 * activity_real_result and returns it as the core widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.RealResultWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 真人认证失败
 *
 */
public class RealResultActivity extends BaseActivity {
    public RealResultWidget resultWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
        setTitle("真人认证失败");
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The layout comes before the super call because onCreateWidget looks up R.id.widget in
        // it, and findViewById returns null for an id outside the content view.
        setContentView(R.layout.activity_real_result);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        resultWidget = findViewById(R.id.widget);
        resultWidget.start(this);
        return resultWidget;
    }
}
