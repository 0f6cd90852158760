/*
 * Shows a fixed-content confirm dialog that can only be closed through its buttons. Confirm and
 * cancel each dismiss it and then call the matching listener method, while the close icon only
 * dismisses.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;

import com.app.base.R;

import app.dialog2.BaseActivityDialog;

public class CoverVideoDialog extends BaseActivityDialog {

    public CoverVideoListener listener;

    public CoverVideoDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public CoverVideoDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_cover);

        // Back key and outside taps are disabled, leaving the three buttons as the only exits.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
    }

    /**
     * Assigned as a field initializer before the constructor body runs, so the constructor can
     * register it.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_confirm) {
                dismiss();
                // Without a listener, confirm and cancel behave like close.
                if (listener != null) {
                    listener.onConfirm();
                }
            } else if (v.getId() == R.id.tv_cancel) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            } else if (v.getId() == R.id.iv_close) {
                // Close notifies neither listener method.
                dismiss();
            }
        }
    };

    public interface CoverVideoListener {

        void onConfirm();

        void onCancel();
    }

    public void setListener(CoverVideoListener listener) {
        this.listener = listener;
    }
}
