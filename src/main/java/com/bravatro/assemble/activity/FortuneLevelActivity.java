/*
 * Shows a FortuneWidget from the activity_fortune_level layout, started with this activity, under
 * a fixed title with a back icon that finishes the activity.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.level.FortuneWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class FortuneLevelActivity extends BaseActivity {

    /**
     * Assigned only in onCreateWidget and null before that.
     */
    public FortuneWidget fortuneWidget;

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle("财富等级");
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Set first, so findViewById in onCreateWidget can find R.id.widget in this layout.
        setContentView(R.layout.activity_fortune_level);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        fortuneWidget = (FortuneWidget) findViewById(R.id.widget);
        fortuneWidget.start(this);
        return fortuneWidget;
    }

}
