/*
 * Hosts a DynamicDetailWidget from the activity_dynamic_detail layout and passes false to the base
 * statistics setting after the content is built. It also overrides hideKeyboard to return false.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.dynamicdetail.DynamicDetailWidget;
import com.bravatro.assemble.R;

/**
 * 动态详情
 */

public class DynamicDetailActivity extends BaseActivity {

    public DynamicDetailWidget dynamicDetailWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_detail);
        super.onCreateContent(savedInstanceState);

        // Called only after super.onCreateContent has run.
        setNeedStatistical(false);

    }

    @Override
    public CoreWidget onCreateWidget() {
        dynamicDetailWidget = (DynamicDetailWidget) findViewById(R.id.widget);
        dynamicDetailWidget.start(this);
        return dynamicDetailWidget;
    }

    /**
     * Always returns false, whatever the view or event.
     */
    @Override
    public boolean hideKeyboard(View v, MotionEvent ev) {
        return false;
    }

}
