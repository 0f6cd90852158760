/*
 * Records a voice clip through a VoiceRecordView and sends each finished recording to the
 * presenter, as an update when a string parameter holds an id and as a new upload otherwise. The
 * listener keeps the last path and duration and clears them on error, cancel or a too-short
 * recording. Recording is refused while a call is busy. When the presenter reports the upload
 * finished, the widget finishes and shows the presenter's message; the recorder view is released
 * on destroy.
 */
package com.pelsaro.uploadvoice;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.presenter2.BasePresenter;
import app.videocall2.CallDialogManager;

import voicerecord.VoiceRecordListener;

import com.app.activity.BaseWidget;
import com.pelsaro.newssteward.R;
import com.bravatro.pelsaro.view.VoiceRecordView;

import voiceupload.UploadVoicePresenter;
import voiceupload.UploadVoiceView;

public class UpLoadWidget extends BaseWidget implements UploadVoiceView {


	public UpLoadWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	public UpLoadWidget(Context context) {
		super(context);
	}

	public UpLoadWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VoiceRecordView voiceRecordView;
	public UploadVoicePresenter presenter;
	/**
	 * Read in onAfterCreate; null or empty means a new upload, otherwise it is parsed as an int
	 * id.
	 */
	public String paramStr;
	public String audioPath;
	public long audioDuration;


	public VoiceRecordListener voiceListener = new VoiceRecordListener() {
		@Override
		public void onRecordError() {
			audioPath = "";
			audioDuration = 0;
		}

		@Override
		public void onRecordTooShort(int time) {
			// The reported length is formatted into the too-short message.
			showToast(getString(R.string.audio_tag_too_short, time));
			audioPath = "";
			audioDuration = 0;
		}

		@Override
		public void onRecordCancel() {
			audioPath = "";
			audioDuration = 0;
		}

		@Override
		public boolean canRecord() {
			// Returning false blocks recording while the call manager reports a busy call.
			if (CallDialogManager.getInstance().toastIfCallBusy()) {
				return false;
			}
			return true;
		}


		@Override
		public void onAmrRecorded(String amrPath) {
		}




		@Override
		public void onRecordFinish(String wavPath, long audioTime) {
			// The path and duration are kept before sending, so the fields hold the last finished
			// recording.
			audioPath = wavPath;
			audioDuration = audioTime;
			if(!TextUtils.isEmpty(paramStr)) {
				// Integer.parseInt turns "12" into id 12 and throws NumberFormatException for a
				// non-numeric parameter.
				int id = Integer.parseInt(paramStr);
				presenter.updateVoice(id,wavPath,audioTime);
			}else {
				presenter.uploadVoice(wavPath,audioTime);
			}
		}
	};


	@Override
	public void addViewAction() {
		super.addViewAction();
		voiceRecordView.setVoiceListener(voiceListener);
	}

	@Override
	public void onAfterCreate() {
		super.onAfterCreate();
		paramStr = getParamStr();
	}

	@Override
	public BasePresenter getPresenter() {
		if (presenter == null) {
			presenter = new UploadVoicePresenter(this);
		}
		return presenter;
	}

	@Override
	public void onCreateContent() {
		loadLayout(R.layout.widget_upload_voice);
		voiceRecordView = (VoiceRecordView) findViewById(R.id.iv_upload_talk);
	}

	@Override
	public void onUploadFinish(String errorString) {
		finish();
		// The message is shown through the presenter's view, after finish has been called.
		presenter.getView().showToast(errorString);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// voiceRecordView is assigned only in onCreateContent, so it may still be null here.
		if (voiceRecordView != null) {
			voiceRecordView.release();
		}
	}
}
