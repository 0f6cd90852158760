/*
 * Shows the prompt of one reply entry, chosen by the widget's 1-based string parameter, and lets
 * the user choose to answer it with text, an image or audio. onAfterCreate saves the parameter in
 * paramStr and shows the entry's content. Tapping that text opens a TransferDialog, and the choice
 * routes through the presenter to the matching chat screen with the same parameter before this
 * widget finishes. The presenter is set in getPresenter and the callback by setCallBack, and
 * onAfterCreate uses both without null checks.
 */
package com.pelsaro.respond_chat.transfer_chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Respond;
import com.pelsaro.editinfo.R;

import app.ui2.SafeClickListener;
import app.presenter2.BasePresenter;
import respondchat.ChatCallback;
import respondchat.RespondChatPresenter;
import respondchat.RespondChatView;

public class TransferChatWidget extends BaseWidget implements RespondChatView {
    public RespondChatPresenter presenter;
    public String paramStr;
    public ChatCallback callback;

    public SafeClickListener editClick = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            showTransferDialog();
        }
    };

    public TransferChatWidget(Context context) {
        super(context);
    }

    public TransferChatWidget(Context context, AttributeSet set) {
        super(context, set);
    }

    public TransferChatWidget(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.tv_edit, editClick);
    }

    public final void showTransferDialog() {
        // paramStr is filled in onAfterCreate, so a tap before that, or with an empty parameter,
        // does nothing.
        if (TextUtils.isEmpty(paramStr))
            return;
        TransferDialog dialog = new TransferDialog(getContext());
        dialog.setListener(new TransferDialog.ChoiceListener() {
            @Override
            public void onText() {
                presenter.getRouter().openTextChat(paramStr);
                finish();
            }

            @Override
            public void onImage() {
                presenter.getRouter().openImageChat(paramStr);
                finish();
            }

            @Override
            public void onAudio() {
                presenter.getRouter().openAudioChat(paramStr);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new RespondChatPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        paramStr = getParamStr();
        // "2" reads index 1. A non-numeric parameter makes parseInt throw before the null check is
        // reached.
        Respond respond = presenter.getCurrentUser().getRespond_message().get(Integer.parseInt(paramStr) - 1);
        if (null != respond) {
            setText(R.id.tv_edit, respond.getContent());
            callback.setContentText(respond.getContent());
        }
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_transfer_chat);
    }

    @Override
    public void onRequestSuccess() {
    }

    @Override
    public void onRequestFail() {
    }

    public void setCallBack(ChatCallback callback) {
        this.callback = callback;
    }
}
