/*
 * Hosts an AuthInfoWidget. The layout is inflated, the widget is found by R.id.widget and started
 * with this activity, and after creation the page gets a title and a back icon that finishes it.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.authinfo.AuthInfoWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class AuthInfoActivity extends BaseActivity{

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_auth_info);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        AuthInfoWidget authInfoWidget = (AuthInfoWidget)findViewById(R.id.widget);
        authInfoWidget.start(this);
        return authInfoWidget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The title is passed as a literal String rather than a string resource id.
        setTitle("认证信息");
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

}
