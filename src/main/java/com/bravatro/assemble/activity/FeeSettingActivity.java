/*
 * Hosts a FeeSettingWidget from the activity_fee_setting layout, built on FeeSettingBaseActivity
 * rather than BaseActivity. It adds a string-resource title and a back icon that finishes the
 * activity.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;
import com.pelsaro.feesetting.FeeSettingBaseActivity;
import com.pelsaro.feesetting.FeeSettingWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 收费设置
 */

public class FeeSettingActivity extends FeeSettingBaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.fee_setting);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fee_setting);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The generic findViewById infers FeeSettingWidget from the variable, so no explicit cast
        // is written. A different view type under this id still fails with a ClassCastException at
        // this assignment.
        FeeSettingWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
