/*
 * Shows a CharmWidget from the activity_charm_level layout, started with this activity, under a
 * fixed title with a back icon that finishes the activity.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.level.charm.CharmWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class CharmLevelActivity extends BaseActivity {
    /**
     * Set only in onCreateWidget and null before that call.
     */
    public CharmWidget charmWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle("魅力等级");
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Set first, because findViewById in onCreateWidget only finds R.id.widget once this
        // layout is in place.
        setContentView(R.layout.activity_charm_level);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        charmWidget = (CharmWidget) findViewById(R.id.widget);
        charmWidget.start(this);
        return charmWidget;
    }
}
