/*
 * Shows a notice in a dialog that back press and outside taps cannot close, wired like
 * LocationDialog but inflated from the notice layout. Exchange requires non-blank text in
 * tv_content before it calls onExchange and dismisses; otherwise it toasts the location-not-empty
 * message. The row click reports onLocationClick, and the close icon just dismisses. The body text
 * is read from the public inputView and never set here.
 */
package com.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;

import app.dialog2.BaseActivityDialog;

/**
 * 通知弹窗
 */

public class NoticeDialog extends BaseActivityDialog {

    public AnsenTextView inputView;
    public NoticeListener listener;

    public NoticeDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public NoticeDialog(final Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_notice);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        inputView = findViewById(R.id.tv_content);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_exchange).setOnClickListener(clickListener);
        findViewById(R.id.rl_location).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_exchange) {//兑换
                // Text such as "  " trims to "" and so is treated as missing.
                String name = inputView.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    // Dismissal is inside the listener check, so without a listener the dialog
                    // ignores a valid exchange press.
                    if (listener != null) {
                        listener.onExchange();
                        dismiss();
                    }
                } else {
                    showToast(R.string.location_not_empty);
                }
            } else if (view.getId() == R.id.iv_close) {
                dismiss();
            } else if (view.getId() == R.id.rl_location) {
                listener.onLocationClick();
            }
        }
    };

    public interface NoticeListener {

        void onExchange();

        void onLocationClick();
    }

    public void setListener(NoticeListener listener) {
        this.listener = listener;
    }

}
