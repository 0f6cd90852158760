/*
 * Hosts the image chat room: ImageChatWidget reports title and right-text changes through
 * ChatCallback, and the activity mirrors them in its title bar. The right-side text, when shown,
 * lets the user trigger widget.reupload(). The widget field is assigned in onCreateWidget and read
 * later by that tap handler.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.util.DisplayHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.respond_chat.image_chat.ImageChatWidget;
import com.bravatro.assemble.R;

import respondchat.ChatCallback;
import app.ui2.SafeClickListener;

/**
 * 图片传承聊天室
 *
 */

public class ImageChatActivity extends BaseActivity implements ChatCallback {

    public ImageChatWidget widget;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_chat);
        super.onCreateContent(savedInstanceState);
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
    public CoreWidget onCreateWidget() {
        widget = findViewById(R.id.widget);
        // The callback is registered before start so anything the widget reports while starting
        // already reaches this activity.
        widget.setCallBack(this);
        widget.start(this);
        return widget;
    }

    @Override
    public void onTitleChanged(String text) {
        setTitle(text);
    }

    @Override
    public void setRightText(String text) {
        // the page's right text goes through the callback (with its tap), not the plain title-bar text
        ChatCallback.super.setRightText(text);
    }

    @Override
    public void onRightTextChanged(String text) {
        // Uses the overload taking a listener, so the text doubles as a button; tapping it calls
        // reupload on the widget.
        setRightText(text, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                widget.reupload();
            }
        });
        setRightTextColor(0xFFA967F2, DisplayHelper.dp2px(4));
    }
}
