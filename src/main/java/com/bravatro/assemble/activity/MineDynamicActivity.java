/*
 * Shows a MineDynamicWidget found in the layout by R.id.widget, started with this activity and
 * handed to the base activity as its widget; the title bar gets a title and a back icon that
 * finishes the page.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.minedynamic.MineDynamicWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 我的动态
 */
public class MineDynamicActivity extends BaseActivity {

    public MineDynamicWidget mineDynamicWidget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Set before the base call so that R.id.widget can be found in onCreateWidget.
        setContentView(R.layout.activity_mine_dynamic);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle("我的动态");
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public CoreWidget onCreateWidget() {
        mineDynamicWidget = (MineDynamicWidget) findViewById(R.id.widget);
        mineDynamicWidget.start(this);
        return mineDynamicWidget;
    }
}
