/*
 * Shows a confirm dialog with body text that callers can set. Confirm and cancel each dismiss it
 * first and then call the matching listener method. The close icon only dismisses and notifies no
 * one.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.base.R;

import app.dialog2.BaseActivityDialog;

public class AccosstingDialog extends BaseActivityDialog {

    public TextView contentText;
    public ConfirmListener listener;

    public AccosstingDialog(Context context) {
        // Uses the shared base_dialog theme when no theme id is given.
        this(context, R.style.base_dialog);
    }

    public AccosstingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_accossting);

        // Back key and outside taps are both disabled, so the three buttons are the only way to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        contentText = findViewById(R.id.tv_content);
        // clickListener is a field initializer, which runs before this constructor body, so it is
        // already set when it is registered here.
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_confirm) {
                dismiss();
                // With no listener set, confirm and cancel only dismiss.
                if (listener != null) {
                    listener.onConfirm();
                }
            } else if (v.getId() == R.id.tv_cancel) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            } else if (v.getId() == R.id.iv_close) {
                // Close does not call onCancel, so callers cannot tell it apart from the dialog
                // simply disappearing.
                dismiss();
            }
        }
    };

    public interface ConfirmListener {

        void onConfirm();

        void onCancel();
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setContentText(String content) {
        contentText.setText(content);
    }
}
