/*
 * Records a spoken monologue and passes the finished file to an upload presenter. The widget
 * attaches voiceListener to the record view. The listener refuses to record during a busy call,
 * and clears the stored path and duration when a take is cancelled, too short or fails. A finished
 * take either updates an existing audio entry, when the widget was opened with a parameter string,
 * or uploads a new one. Upload errors close the widget and show the message.
 */
package com.pelsaro.subinfo.audiotag.uploadaudio;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import voicerecord.VoiceRecordListener;

import com.app.activity.BaseWidget;
import com.pelsaro.editinfo.R;
import com.bravatro.pelsaro.view.VoiceRecordView;

import app.presenter2.BasePresenter;

import app.audio.AudioUploadPresenter;
import app.audio.AudioUploadView;

import app.videocall2.CallDialogManager;

public class MonologueUpLoadWidget
        extends BaseWidget
        implements AudioUploadView {

    public VoiceRecordView recordView;
    public String paramStr;
    public String audioPath;
    public long duration;
    public AudioUploadPresenter presenter;


    //监听
    public VoiceRecordListener voiceListener = new VoiceRecordListener() {
        @Override
        public boolean canRecord() {
            // Recording is allowed only when toastIfCallBusy returns false.
            return !CallDialogManager.getInstance().toastIfCallBusy();
        }

        @Override
        public void onRecordStart(String localPath) {
        }

        @Override
        public void onRecordCancel() {
            audioPath = "";
            duration = 0;
        }

        @Override
        public void onRecordTooShort(int least) {
            // least is the format argument of the string resource, so the toast can state the
            // minimum length.
            showToast(getString(R.string.audio_tag_too_short,least));
            audioPath = "";
            duration = 0;
        }


        @Override
        public void onRecordFinish(String filePath, long duration) {
            audioPath = filePath;
            // The parameter shadows the field, so the outer instance is named explicitly to store
            // it.
            MonologueUpLoadWidget.this.duration = duration;
            // A non-empty paramStr marks an edit and must be decimal text, since parseInt throws
            // on anything else; e.g. "42" updates audio 42, while empty or null uploads a new
            // file.
            if (!TextUtils.isEmpty(paramStr)){
                int audtioId = Integer.parseInt(paramStr);
                presenter.uploadAndUpdateAudio(audtioId,audioPath,duration);
            }else {
                presenter.uploadAudioToOss(audioPath,duration);
            }
        }

        @Override
        public void onRecordError() {
            audioPath = "";
            duration = 0;
        }
    };


    public MonologueUpLoadWidget(Context context) {
        super(context);
    }

    public MonologueUpLoadWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonologueUpLoadWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Relies on recordView having been found in onCreateContent.
        recordView.setVoiceListener(voiceListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created once and reused, so every callback reaches the same presenter.
        if (presenter == null) {
            presenter = new AudioUploadPresenter(this);
        }
        return presenter;
    }


    @Override
    public void onError(String s) {
        finish();
        presenter.getView().showToast(s);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Read once after creation; onRecordFinish checks it for each finished take.
        paramStr = getParamStr();

    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_monologue_upload_voice);
        recordView = (VoiceRecordView) findViewById(R.id.iv_upload_talk);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // recordView stays null if the content was never created, and release is skipped then.
        if (recordView != null) {
            recordView.release();
        }
    }


}
