/*
 * Hosts the real-person authentication screen. It inflates activity_real_people_authentication,
 * starts the PeopleAuthWidget found there with this activity, and returns it as the core widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.peopleauth.PeopleAuthWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 真人认证
 *
 */
public class RealPeopleAuthenticationActivity extends BaseActivity {


    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_real_people_authentication);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        PeopleAuthWidget peopleAuthWidget = findViewById(R.id.widget);
        peopleAuthWidget.start(this);
        // Unlike most sibling screens, the back icon and fixed title are set here in
        // onCreateWidget, right after the widget starts, and not in onAfterCreate. The back icon
        // only finishes the activity.
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
        setTitle("真人认证");
        return peopleAuthWidget;
    }
}
