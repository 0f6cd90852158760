/*
 * Lets the user edit the text of one reply entry from the current user's respond_message list,
 * picked by the widget's 1-based string parameter, and submit it through FeedbackPresenter.
 * onAfterCreate stores the entry on the presenter, pre-fills any earlier text as originalText and
 * locks editing while status is 1. The text watcher keeps the character count and the upload
 * button's selected state in step with the input, and submitClick checks the text again before
 * calling presenter.submitText. onSubmitSuccess toasts and closes, and reupload either clears the
 * field or hands the entry to the transfer chat.
 */
package com.pelsaro.respond_chat.text_chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.braletia.shape.AnsenEditText;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Respond;
import com.pelsaro.editinfo.R;

import app.feedback.FeedbackPresenter;
import app.feedback.FeedbackView;
import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;
import respondchat.ChatCallback;

public class TextChatWidget extends BaseWidget implements FeedbackView {
    public AnsenEditText contentEdit;
    public TextView countView;
    public ChatCallback callback;
    public FeedbackPresenter presenter;
    /**
     * Holds the earlier submitted text. It is null when there was none or when the entry was
     * marked for a fresh upload, and then any non-empty text counts as changed.
     */
    public String originalText;

    public SafeClickListener submitClick = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // status 1: under review
            if (presenter.getRespond().getStatus() == 1) {
                showToast("该条常用回复语正在审核中，暂时无法重新上传");
                return;
            }
            String text = contentEdit.getText().toString();
            // The checks run in order: under review, then empty text, then text identical to
            // originalText. Only text that passes all three is submitted.
            if (!TextUtils.isEmpty(text)) {
                if (!TextUtils.isEmpty(originalText) && TextUtils.equals(originalText, text))
                    showToast("请先修改文字内容");
                else
                    presenter.submitText(text);
            } else
                showToast("请先编辑文字内容");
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
            countView.setText(getString(R.string.respond_text_count, s.length() + ""));
            // The button is selected when the text is empty or equals originalText. With original
            // "hi", typing "hi" selects it, "hix" clears it, and "" selects it again.
            if (!TextUtils.isEmpty(originalText) && TextUtils.equals(originalText, s.toString())) {
                setSelected(R.id.tv_upload, true);
                return;
            }
            setSelected(R.id.tv_upload, s.length() == 0);
        }
    };

    public TextChatWidget(Context context) {
        super(context);
    }

    public TextChatWidget(Context context, AttributeSet set) {
        super(context, set);
    }

    public TextChatWidget(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        contentEdit.addTextChangedListener(textWatcher);
        setViewOnClick(R.id.tv_upload, submitClick);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new FeedbackPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        String param = getParamStr();
        presenter.setContent(param);
        Respond respond = presenter.getCurrentUser().getRespond_message().get(Integer.parseInt(param) - 1);
        presenter.setRespond(respond);
        // The old text is pre-filled only when it exists and reupload has not marked the entry for
        // a fresh upload. The cursor is then moved to the end of that text.
        if (respond.getDetail() != null && !TextUtils.isEmpty(respond.getDetail().getContent()) && !respond.isResultUpload()) {
            originalText = respond.getDetail().getContent();
            contentEdit.setText(respond.getDetail().getContent());
            contentEdit.setSelection(contentEdit.getText().toString().length());
            countView.setText(getString(R.string.respond_text_count, respond.getDetail().getContent().length() + ""));
            callback.setRightText("重新上传");
        }
        contentEdit.setEnabled(respond.getStatus() != 1);
        callback.setContentText(respond.getContent());
        // The button starts selected because the text, empty or pre-filled, has not been changed
        // yet.
        setSelected(R.id.tv_upload, true);
        if (respond.getStatus() == 1) {
            setText(R.id.tv_upload, "正在审核中");
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_text_chat);
        contentEdit = findViewById(R.id.et_content);
        countView = findViewById(R.id.tv_count);
    }

    public void setCallBack(ChatCallback callback) {
        this.callback = callback;
    }

    public void reupload() {
        if (presenter.getRespond().getStatus() == 1) {
            showToast("该条常用回复语正在审核中，暂时无法重新上传");
            return;
        }
        // Fixed-type entries are cleared for retyping in place. Other entries are marked
        // resultUpload, so text and image widgets opened for them later skip the stored content;
        // the transfer chat then opens with the same parameter and this widget closes.
        if (presenter.getRespond().isFixed_type()) {
            contentEdit.setText("");
            if (null != callback)
                callback.setRightText("");
        } else {
            presenter.getCurrentUser().getRespond_message().get(Integer.parseInt(presenter.getContent()) - 1).setResultUpload(true);
            presenter.getRouter().openTransferChat(presenter.getContent());
            finish();
        }
    }

    @Override
    public void onSubmitSuccess() {
        presenter.getRouter().showToast("提交成功! 正在审核中");
        finish();
    }
}
