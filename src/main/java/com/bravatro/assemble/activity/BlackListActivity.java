/*
 * Hosts a BlackListWidget on top of BlackListBaseActivity. The layout is set, the widget is found
 * by R.id.widget and started with this activity, and after creation the page gets the blacklist
 * title and a back icon that finishes it.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;
import com.pelsaro.blacklist.BlackListBaseActivity;
import com.pelsaro.blacklist.BlackListWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 黑名单
 */
public class BlackListActivity  extends BlackListBaseActivity {
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_blacklist);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The cast throws ClassCastException if the view with id widget in the layout is not a
        // BlackListWidget.
        BlackListWidget blackListWidget = (BlackListWidget)findViewById(R.id.widget);
        blackListWidget.start(this);
        return blackListWidget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.blacklist);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }
}
