/*
 * Voice recording editor for one quick reply entry, chosen by a 1-based position string parameter.
 * onAfterCreate looks the entry up in the current user's respond_message list, restores any
 * existing recording and updates the host through ChatCallback, so setCallBack must be called
 * before it. The record listener keeps audioPath and audioDuration in step with the recorder and
 * starts an upload as soon as a recording finishes. A successful upload shows a toast and closes
 * the screen. reUploadVoice either resets the recorder in place or flags the entry and returns to
 * the list.
 */
package com.pelsaro.respond_chat.audio_chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import voicerecord.VoiceRecordListener;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Respond;
import com.pelsaro.editinfo.R;
import com.pelsaro.perfect.audiotag.PerfectAudioView;

import audiochat.AudioChatPresenter;
import audiochat.AudioChatView;
import app.presenter2.BasePresenter;
import respondchat.ChatCallback;
import app.videocall2.CallDialogManager;

/**
 * 回复语音修改(AudioChatWidget)
 */
public class AudioChatWidget extends BaseWidget implements AudioChatView {

    public PerfectAudioView audioView;
    public AudioChatPresenter presenter;

    /**
     * Holds the last finished recording; clearing, cancelling or a too-short take resets it to ""
     * and 0.
     */
    public String audioPath;
    public long audioDuration;

    public ChatCallback callback;

    public AudioChatWidget(Context context) {
        super(context);
    }

    public AudioChatWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioChatWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        audioView.setVoiceListener(voiceListener);
    }

    public VoiceRecordListener voiceListener = new VoiceRecordListener() {
        @Override
        public void onRecordCleared() {
            audioPath = "";
            audioDuration = 0;
        }

        @Override
        public void onRecordCanceled() {
            audioPath = "";
            audioDuration = 0;
        }

        @Override
        public void onRecordError(String message) {

        }

        @Override
        public void onRecordFinished(String audioPath, long audioDuration) {
            AudioChatWidget.this.audioPath = audioPath;
            AudioChatWidget.this.audioDuration = audioDuration;
            // The fields are stored first, then the upload starts right away with no confirm step.
            presenter.uploadAudio(audioPath,audioDuration);
        }

        @Override
        public void onRecordTooShort(int duration) {
            // The duration goes into the string resource as text.
            showToast(getString(R.string.audio_tag_too_short, duration + ""));
            audioPath = "";
            audioDuration = 0;
        }

        @Override
        public boolean canStartRecord() {
            // Status 1 blocks recording, the same check reUploadVoice makes.
            if(presenter.getRespond().getStatus()==1){
                showToast("该条常用回复语正在审核中，暂时无法重新上传");
                return false;
            }
            //通话中提示
            if (CallDialogManager.getInstance().toastIfCallBusy()) {
                return false;
            }
            return true;
        }
    };


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new AudioChatPresenter(this);
        }
        return presenter;
    }



    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The parameter is 1-based: "2" reads index 1, and a non-numeric string makes parseInt
        // throw.
        String position = getParamStr();
        presenter.setPosition(position);
        Respond f = presenter.getCurrentUser().getRespond_message().get(Integer.parseInt(position) - 1);
        presenter.setRespond(f);
        if (f != null) {
            // The old recording is restored only when it has stored content and the entry is not
            // flagged resultUpload; the last argument is true while the entry has status 1.
            if (f.getDetail() != null && !TextUtils.isEmpty(f.getDetail().getContent()) && !f.isResultUpload()) {
                audioView.restoreRecording(f.getDetail().getAudio_duration(), f.getDetail().getContent(), true, f.getStatus() == 1);
                // callback is used here without a null check, unlike in reUploadVoice.
                callback.setButtonText("重新录制");//修改上传按钮文字
            }
            callback.setTitleText(f.getContent());//修改字段名
        }
    }

    @Override
    public void onUploadSuccess() {
        presenter.getAppController().showToast("提交成功! 正在审核中");
        finish();
    }


    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_audio_chat);
        audioView = (PerfectAudioView) findViewById(R.id.voice_record_view);
    }

    public void setCallBack(ChatCallback callBack) {
        this.callback = callBack;
    }

    /**
     * 重新上传
     */
    public void reUploadVoice() {
        //是否审核中提示
        if(presenter.getRespond().getStatus()==1){
            showToast("该条常用回复语正在审核中，暂时无法重新上传");
            return;
        }
        // Fixed-type entries are re-recorded in place: the recorder resets and the host's button
        // text is cleared.
        if (presenter.getRespond().isFixed_type()) {
            audioView.setRecordedAudio(0,"",false,false,true);//重置音频试听状态
            if(callback!=null){
                callback.setButtonText("");
            }
        } else {
            int position = Integer.parseInt(presenter.getPosition());
            Respond respond = presenter.getCurrentUser().getRespond_message().get(position - 1);
            // The flag is set on the user's shared entry, so the next onAfterCreate for this
            // position skips restoring the old recording.
            respond.setResultUpload(true);
            presenter.getAppController().openRespondChat();
            finish();
        }
    }
}
