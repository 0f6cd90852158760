/*
 * Hosts an AudioChatWidget and acts as its ChatCallback, so the widget can drive the title bar.
 * showTitle sets the title text. showRightText adds right-hand text whose click asks the widget to
 * re-upload the voice. The back icon set after creation finishes the page.
 */
package com.bravatro.assemble.activity;

import android.os.Bundle;
import android.view.View;

import com.app.activity.BaseActivity;
import com.app.util.DisplayHelper;
import com.app.widget.CoreWidget;
import com.pelsaro.respond_chat.audio_chat.AudioChatWidget;
import com.bravatro.assemble.R;

import app.ui2.SafeClickListener;

import respondchat.ChatCallback;

public class AudioChatActivity extends BaseActivity implements ChatCallback {
    public AudioChatWidget audioChatWidget;

    /**
     * This static accessor only returns the activity's field; it is null until onCreateWidget has
     * run.
     */
    public static AudioChatWidget getAudioChatWidget(AudioChatActivity chatActivity){
        return chatActivity.audioChatWidget;
    }
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_audio_chat);
        super.onCreateContent(savedInstanceState);
    }

    @Override
    public CoreWidget onCreateWidget() {
        audioChatWidget = (AudioChatWidget) findViewById(R.id.widget);
        // The callback is registered before start, so any showTitle or showRightText call made
        // while the widget starts already has a receiver.
        audioChatWidget.setCallBack(this);
        audioChatWidget.start(this);
        return audioChatWidget;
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
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showRightText(String txt) {
        // Each call installs a fresh listener together with the new text; a click always reaches
        // the widget's reUploadVoice.
        setRightText(txt, new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                getAudioChatWidget(AudioChatActivity.this).reUploadVoice();
            }
        });
        // The colour is an ARGB int with full alpha; the second argument is 4 dp converted to
        // pixels.
        setRightTextColor(0xFFA967F2, DisplayHelper.dp2px(4));
    }
}
