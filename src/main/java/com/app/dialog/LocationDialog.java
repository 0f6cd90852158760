/*
 * Collects a location for an exchange in a dialog that back press and outside taps cannot close.
 * The exchange button accepts only non-blank text in tv_content; it then calls onExchange and
 * dismisses, and otherwise shows a toast. The location row forwards onLocationClick, and the close
 * icon dismisses without notifying. The dialog never writes inputView itself, so its text must
 * come from the caller through that public field.
 */
package com.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;

import app.dialog2.BaseActivityDialog;

/**
 * 用户兑换位置信息窗口
 */

public class LocationDialog extends BaseActivityDialog {

    public AnsenTextView inputView;
    public LocationListener listener;

    public LocationDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public LocationDialog(final Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_exchange_location);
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
                // Trimming makes whitespace-only input count as empty, e.g. "   " becomes "" and
                // leads to the toast.
                String name = inputView.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    // With no listener set, a valid exchange press neither calls back nor
                    // dismisses, so the dialog stays up.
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

    public interface LocationListener {

        void onExchange();

        void onLocationClick();
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

}
