/*
 * Hosts the transfer chat screen, which its TransferChatWidget drives through ChatCallback. The
 * widget gets this activity as its callback before start, and can then set the page title.
 * Requests to show a right-hand action are ignored here. The back icon finishes the activity.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.widget.CoreWidget;
import com.pelsaro.respond_chat.transfer_chat.TransferChatWidget;
import com.bravatro.assemble.R;

import respondchat.ChatCallback;
import app.ui2.SafeClickListener;

public class TransferChatActivity extends BaseActivity implements ChatCallback {

    public TransferChatWidget transferChatWidget;

    @Override
    public void setTitleText(String content) {
        setTitle(content);
    }

    /**
     * Left empty, so a widget request to show right-hand text has no effect on this screen, unlike
     * on TextChatActivity.
     */
    @Override
    public void showRightText(String content) {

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
        setContentView(R.layout.activity_transfer_chat);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        transferChatWidget = findViewById(R.id.widget);
        // The callback is set before start, so title calls the widget makes while starting already
        // reach this activity.
        transferChatWidget.setCallBack(this);
        transferChatWidget.start(this);
        return transferChatWidget;
    }

}
