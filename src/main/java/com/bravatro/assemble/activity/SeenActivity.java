/*
 * Hosts the screen titled for who has viewed the user. After base setup it sets a back icon that
 * finishes the activity and a fixed title. It then starts the widget at R.id.widget in
 * activity_seen and returns it.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.activity.BaseWidget;
import com.app.widget.CoreWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 谁看过我
 *
 */
public class SeenActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
        setTitle("谁看过我");
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seen);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Typed only as BaseWidget, so the concrete widget class comes from the layout. Any
        // BaseWidget subclass placed at R.id.widget works here.
        BaseWidget seenWidget = findViewById(R.id.widget);
        seenWidget.start(this);
        return seenWidget;
    }
}
