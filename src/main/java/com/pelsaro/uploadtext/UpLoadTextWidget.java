/*
 * Edits a short text, with a counter against a limit of 30 characters, and sends it through the
 * presenter as either a new upload or an update of an existing reply. onCreateContent finds the
 * editor and counter, onAfterCreate fills them from an optional ReplyMessage parameter, and
 * addViewAction wires the upload button and the length watcher. A successful upload shows a toast
 * and finishes.
 */
package com.pelsaro.uploadtext;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.presenter2.BasePresenter;
import app.ui2.SafeClickListener;

import com.braletia.shape.AnsenEditText;
import com.app.activity.BaseWidget;
import com.app.model.protocol.ReplyMessage;
import com.pelsaro.newssteward.R;

import textupload.UploadTextPresenter;
import textupload.UploadTextView;

public class UpLoadTextWidget extends BaseWidget implements UploadTextView {


	public AnsenEditText editText;
	public UploadTextPresenter presenter;
	/**
	 * Set only when a ReplyMessage was passed in; whether it is empty decides between update and a
	 * new upload.
	 */
	public String replyId;
	public TextView countView;
	public ReplyMessage replyMessage;
	public UpLoadTextWidget(Context context) {
		super(context);
	}

	public UpLoadTextWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UpLoadTextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public SafeClickListener uploadClickListener = new SafeClickListener() {
		@Override
		public void onSafeClick(View v) {
			if (v.getId() == R.id.tv_upload) {
				// Leading and trailing whitespace is trimmed before sending; an empty result is
				// still sent.
				String content = editText.getText().toString().trim();
				if (!TextUtils.isEmpty(replyId)) {
					// The id sent is read from replyMessage itself, while replyId serves only as
					// the flag for this branch.
					int replyId1 = replyMessage.getId();
					presenter.updateText(replyId1, content);

				} else {
					presenter.uploadText(content);
					}
					}
					}
		};

		public TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter updates only up to 30 characters; past that it keeps its last value,
				// and each further change shows the toast instead.
				if (s.length() <= 30) {
					countView.setText(s.length()+"/30");
				} else {
					showToast("最大限制为30");
				}
			}
		};

		@Override
		public void addViewAction() {
		super.addViewAction();
		setViewOnClick(R.id.tv_upload,uploadClickListener);
		editText.addTextChangedListener(textWatcher);
	}

	@Override
	public BasePresenter getPresenter() {
		// Creates the presenter on first call and reuses it afterwards, so the click listener can
		// call it directly.
		if (presenter == null) {
			presenter = new UploadTextPresenter(this);
		}
		return presenter;
	}

	@Override
	public void onUploadSuccess() {
		showToast("上传成功！正在审核中");
		finish();
	}


	@Override
	public void onAfterCreate() {
		super.onAfterCreate();
		// The parameter is null for a new text; otherwise its content pre-fills the editor and its
		// length the counter (the counter's watcher is added only afterwards, in addViewAction).
		replyMessage = (ReplyMessage) getParam();
		if (replyMessage != null) {
			String content = replyMessage.getContent();
			replyId = String.valueOf(replyMessage.getId());
			if (!TextUtils.isEmpty(content)) {
				editText.setText(content);
				countView.setText(content.length()+"/30");
			}
		}

	}

	@Override
	public void onCreateContent() {
		loadLayout(R.layout.widget_upload_text);
		// The editor and counter must be found here because onAfterCreate and addViewAction use
		// them without null checks.
		editText = (AnsenEditText) findViewById(R.id.et_accossting);
		countView = (TextView) findViewById(R.id.tv_count);
	}
}
