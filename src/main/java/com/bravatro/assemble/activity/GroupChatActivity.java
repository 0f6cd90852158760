/*
 * Shows GroupChatWidget as its whole content, with a status bar tinted to the chat background; the
 * widget is looked up from the layout and started with this activity as its host.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.ranks.chat.GroupChatWidget;
import com.bravatro.assemble.R;

/**
 * 公聊大厅——聊天室
 */
public class GroupChatActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_chat);
        super.onCreateContent(savedInstanceState);
        StatusBarHelper.setStatusBarColor(GroupChatActivity.this, R.color.chat_bg, false);
    }

    @Override
    public boolean hideKeyboard(View v, MotionEvent event) {
        return false;
    }

    @Override
    public CoreWidget onCreateWidget() {
        GroupChatWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }
}
