/*
 * Hosts a ChatWidget from the activity_chat layout and makes the status bar transparent once the
 * content is built. It also overrides hideKeyboard to return false.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.util.StatusBarHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.chat.ChatWidget;
import com.bravatro.assemble.R;

public class ChatActivity extends BaseActivity {
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        super.onCreateContent(savedInstanceState);

        // Runs after super.onCreateContent, so the transparent color is applied once the base
        // content step has finished.
        StatusBarHelper.setStatusBarColor(this,android.R.color.transparent,true);
    }

    @Override
    public CoreWidget onCreateWidget() {
        ChatWidget widget = (ChatWidget) findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    /**
     * Returns false for any view and event instead of calling the base implementation.
     */
    @Override
    public boolean hideKeyboard(View v, MotionEvent ev) {
        return false;
    }
}
