/*
 * Hosts a widget for choosing a greeting before a chat. The layout is set first, then the base
 * class runs. onCreateWidget finds the widget by id, starts it with this activity and returns it.
 * After creation, the title comes from a string resource, and a back icon closes the screen.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.want_chat_accost.WantChatAccostWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class WantChatAccostActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_want_chat_accost);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        WantChatAccostWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The title is resolved to text with getString before it is passed to setTitle.
        setTitle(getString(R.string.want_goto_chat_accost));
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });
    }
}
