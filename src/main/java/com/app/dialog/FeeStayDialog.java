/*
 * Shows a retention prompt sized to its content, with body text supplied through setContent and
 * two buttons routed through one click handler. Back press and outside taps are disabled. Either
 * button dismisses the dialog first and then, if a listener is set, calls onConfirm or onCancel.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.base.R;

import app.dialog2.BaseActivityDialog;

/**
 * 挽留弹窗
 *
 */
public class FeeStayDialog extends BaseActivityDialog {

    public TextView contentView;
    public ConfirmCancelListener listener;

    public FeeStayDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public FeeStayDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_fee_stay);
        // Width and height are changed after setContentView, so the window takes the size of the
        // inflated layout rather than one from the theme.
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        contentView = findViewById(R.id.tv_content);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
    }

    /**
     * Replaces the body text outright. Unlike TelriNexDialog.setContent, an empty string is
     * applied as-is and blanks the body.
     */
    public void setContent(String content) {
        contentView.setText(content);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dismissal comes before the callback for both buttons, so listener code always runs
            // with this dialog already closed.
            dismiss();
            if (view.getId() == R.id.tv_confirm) {
                if (listener != null) {
                    listener.onConfirm();
                }
            } else if (view.getId() == R.id.tv_cancel) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }
    };

    public interface ConfirmCancelListener {

        void onConfirm();

        void onCancel();

    }

    public void setListener(ConfirmCancelListener listener) {
        this.listener = listener;
    }

}
