/*
 * Shows a matchmaking prompt that back press and outside taps cannot close, whose body and confirm
 * label callers can replace. Empty or null strings keep the text already shown. Confirm notifies
 * onConfirm and then dismisses. Cancel notifies onCancel but leaves the dialog open, so closing on
 * cancel is up to the listener.
 */
package com.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;

import app.dialog2.BaseActivityDialog;

/**
 * 心动速配弹窗
 *
 */
public class TelriNexDialog extends BaseActivityDialog {


    public TextView contentView;
    public AnsenTextView confirmView;
    public AnsenTextView cancelView;
    public TelriNexListener listener;

    public TelriNexDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public TelriNexDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_telrinex);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one leaves the layout's default body
     * unchanged.
     */
    public void setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    /**
     * Same rule as setContent: the confirm label changes only for a non-empty string.
     */
    public void setConfirmText(String text) {
        if (!TextUtils.isEmpty(text)) {
            confirmView.setText(text);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_confirm) {
                // Unlike the other dialogs here, the listener runs before dismiss(), so onConfirm
                // sees the dialog still showing.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            } else if (view.getId() == R.id.tv_cancel) {
                listener.onCancel();
            }
        }
    };

    public interface TelriNexListener {
        void onConfirm();

        void onCancel();
    }

    public void setListener(TelriNexListener listener) {
        this.listener = listener;
    }

}
