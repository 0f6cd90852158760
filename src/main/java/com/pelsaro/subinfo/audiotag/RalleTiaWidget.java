/*
 * Screen for recording a voice signature. The widget builds its views, hands taps and recorder
 * events to RalleTiaPresenter, and the presenter answers through the view callbacks. The
 * presenter's loaded options supply both the line to read and the recording's length limits. A
 * saved recording is reported to the hosting activity as the page's result.
 */
package com.pelsaro.subinfo.audiotag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.app.activity.BaseWidget;
import com.pelsaro.editinfo.R;
import com.pelsaro.perfect.audiotag.PerfectAudioView;

import app.presenter2.BasePresenter;
import app.ui2.SafeClickListener;
import app.videocall2.CallDialogManager;

import ralletia.RalleTiaPresenter;
import ralletia.RalleTiaView;

import voicerecord.VoiceRecordListener;

/**
 * 语音签名: shows a line to read out, records it and saves the recording as the user's voice.
 */
public class RalleTiaWidget extends BaseWidget implements RalleTiaView {

    public RalleTiaPresenter presenter;
    public PerfectAudioView voiceRecordView;
    public TextView contentText;

    public RalleTiaWidget(Context context) {
        super(context);
    }

    public RalleTiaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RalleTiaWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is made on first request and kept; the other methods read the field
        // directly and rely on it being set.
        if (presenter == null) {
            presenter = new RalleTiaPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_audio_tag);
        // These lookups must run before addViewAction and getOptionSuccess, which use the views
        // without null checks.
        voiceRecordView = (PerfectAudioView) findViewById(R.id.voice_record_view);
        contentText = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_change_another_one, clickListener);
        voiceRecordView.setVoiceListener(voiceListener);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The options load here and arrive through getOptionSuccess.
        presenter.loadOptions();
    }

    public SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.tv_change_another_one) {
                // Each tap draws another line from the presenter, which may repeat the one shown.
                contentText.setText(presenter.randomAudioTag());
            }
        }
    };

    public VoiceRecordListener voiceListener = new VoiceRecordListener() {
        @Override
        public boolean canRecord() {
            // No recording while a call is busy; the manager shows its own toast.
            return !CallDialogManager.getInstance().toastIfCallBusy();
        }

        @Override
        public void onRecordFinish(String filePath, long duration) {
            presenter.uploadAudio(filePath, duration);
        }

        @Override
        public void onTooShort(int minSeconds) {
            // The number is made a String for the format argument.
            showToast(getString(R.string.audio_tag_too_short, "" + minSeconds));
        }
    };

    @Override
    public void getOptionSuccess() {
        contentText.setText(presenter.randomAudioTag());
        // Limits arrive in seconds and the record view takes milliseconds.
        if (presenter.getUserOption().getMin_duration() > 0) {
            // E.g. a min_duration of 3 becomes 3000 ms; a limit of 0 or less leaves the record
            // view's own limit.
            voiceRecordView.setMinAudioTime(presenter.getUserOption().getMin_duration() * 1000);
        }
        if (presenter.getUserOption().getMax_duration() > 0) {
            voiceRecordView.setMaxAudioTime(presenter.getUserOption().getMax_duration() * 1000);
        }
    }

    @Override
    public void onSaveSuccess() {
        // The editing page refreshes the user when this page returns its result.
        mActivity.setResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The record view is null if content was never created, so it is checked before release.
        if (voiceRecordView != null) {
            voiceRecordView.release();
        }
    }
}
