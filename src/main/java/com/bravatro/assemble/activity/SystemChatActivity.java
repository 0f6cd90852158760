/*
 * Hosts the system-message screen. It inflates activity_system_chat, starts the SystemChatWidget
 * there with this activity and returns it as the core widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.chat.SystemChatWidget;
import com.bravatro.assemble.R;

/**
 * 系统消息
 */
public class SystemChatActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_chat);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        SystemChatWidget systemChatWidget = findViewById(R.id.widget);
        systemChatWidget.start(this);
        return systemChatWidget;
    }

    /**
     * Returns false for every view and touch event, replacing the base class's answer to this hook
     * on this screen.
     */
    @Override
    public boolean hideKeyboard(View v, MotionEvent event) {
        return false;
    }
}
