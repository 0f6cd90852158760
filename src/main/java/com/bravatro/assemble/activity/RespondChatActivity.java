/*
 * Hosts the screen that edits quick-reply text, going by its fixed title. After base setup it sets
 * that title and a back icon that finishes the activity. It then starts the RespondChatWidget from
 * activity_respond_chat with this activity and returns it as the core widget.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.respond_chat.RespondChatWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

public class RespondChatActivity extends BaseActivity {
    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle("编辑快速回复语");
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Set before the super call so R.id.widget can be found when onCreateWidget runs.
        setContentView(R.layout.activity_respond_chat);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        RespondChatWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }


}
