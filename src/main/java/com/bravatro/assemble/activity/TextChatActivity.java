/*
 * Hosts the text chat screen, which its TextChatWidget drives through the ChatCallback interface.
 * The widget is given this activity as its callback before start, so it can set the page title and
 * ask for a right-hand action. A tap on that action calls reupload on the widget. The back icon
 * just finishes the activity.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.util.DisplayHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.respond_chat.text_chat.TextChatWidget;
import com.bravatro.assemble.R;

import respondchat.ChatCallback;
import app.ui2.SafeClickListener;

public class TextChatActivity extends BaseActivity implements ChatCallback {

    public TextChatWidget textChatWidget;
    public static TextChatWidget getTextChatWidget(TextChatActivity activity){
        return activity.textChatWidget;
    }

    @Override
    public void setTitleText(String content) {
        setTitle(content);
    }

    @Override
    public void setRightText(String text) {
        // the page's right text goes through the callback (with its tap), not the plain title-bar text
        ChatCallback.super.setRightText(text);
    }

    @Override
    public void showRightText(String content) {
        // Each call installs the given text with a new listener. The tap reads the widget through
        // the static accessor at click time, not when the listener was made.
        setRightText(content, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                getTextChatWidget(TextChatActivity.this).reupload();
            }
        });
        setRightTextColor(0xffa967f2, DisplayHelper.dp2px(4));
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setLeftPic(R.mipmap.icon_back_black, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_text_chat);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        textChatWidget = findViewById(R.id.widget);
        // The callback is set before start, so calls the widget makes to ChatCallback while
        // starting already reach this activity.
        textChatWidget.setCallBack(this);
        textChatWidget.start(this);
        return textChatWidget;
    }

}
