/*
 * Hosts a user-detail widget. The layout is set before the base class runs, and page statistics
 * are turned off. The status bar is made transparent so the widget's content can show behind it.
 * The widget itself is looked up and started in onCreateWidget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.userdetail.UserDetailWidget;
import com.bravatro.assemble.R;

/**
 * @类描述:用户详情页
 */
public class UserDetailActivity extends BaseActivity {
    public UserDetailWidget userDetailWidget;
    
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_detail);
        super.onCreateContent(savedInstanceState);
        setNeedStatistical(false);
        StatusBarHelper.setStatusBarColor(this, android.R.color.transparent);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // R.id.widget must exist in activity_user_detail, because the result is used at once
        // without a null check.
        this.userDetailWidget = findViewById(R.id.widget);
        userDetailWidget.start(this);
        return userDetailWidget;
    }
}
