/*
 * Hosts a BindMobileWidget on top of BindMobileBaseActivity. The layout is set before the base
 * content setup, the widget is found by R.id.widget and started with this activity, and after
 * creation the bind-phone title and a back icon that finishes the page are added.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.widget.CoreWidget;
import com.pelsaro.bindmobile.BindMobileBaseActivity;
import com.pelsaro.bindmobile.BindMobileWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class BindMobileActivity extends BindMobileBaseActivity{

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_mobile);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // The cast throws ClassCastException if the view with id widget is not a BindMobileWidget.
        BindMobileWidget aboutMeWidget = (BindMobileWidget)findViewById(R.id.widget);
        aboutMeWidget.start(this);
        return aboutMeWidget;
    }


    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.bind_phone);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }
}
