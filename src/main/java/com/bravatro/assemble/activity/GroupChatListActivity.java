/*
 * Lists group chats through GroupChatListWidget under a title bar with a back arrow, with ads
 * turned off.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.ranks.list.GroupChatListWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 公聊大厅
 */

public class GroupChatListActivity extends BaseActivity {

    @Override
    public void onBeforeCreate(Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Set right after the base pre-create step, before any content or title is built.
        setShowAd(false);
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(R.string.hi_everybody);
        // Tapping the back icon only finishes this activity.
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_chat_list);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        // Looked up from the layout set in onCreateContent and started with this activity as host
        // before being returned.
        GroupChatListWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
