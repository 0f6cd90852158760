/*
 * Shows the group member list through GroupMembersWidget, which it finds in the layout, starts
 * with this activity as host and returns.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.ranks.members.GroupMembersWidget;
import com.bravatro.assemble.R;

public class GroupMembersActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_members);
        super.onCreateContent(savedInstanceState);
        // Turns the base class's statistical flag off for this page once content is set up.
        setNeedStatistical(false);
    }

    @Override
    public CoreWidget onCreateWidget() {
        GroupMembersWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
