/*
 * Hosts a widget for writing what to say to another user. onCreateContent sets the layout before
 * calling the base class. onCreateWidget finds the widget, starts it with this activity and
 * returns it. onAfterCreate sets a resource title and a back icon that finishes the screen.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.want_chat.WantChatWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

/**
 * 类描述：我想对他说(新别人打招呼)
 */
public class WantChatActivity extends BaseActivity {

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_want_chat);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        WantChatWidget widget = findViewById(R.id.widget);
        widget.start(this);
        return widget;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle(getString(R.string.want_goto_chat));
        // SafeClickListener is used for the back icon, which closes the screen without any other
        // checks.
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        });
    }
}
