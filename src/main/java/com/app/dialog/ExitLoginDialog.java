/*
 * Shows a two-button exit-login dialog whose buttons share one click handler. Confirm only closes
 * it. Cancel closes it and then notifies an optional CancelListener set through setListener, so a
 * caller hears about cancellation and nothing else.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.BaseRuntimeData;

import app.dialog2.BaseActivityDialog;

/**
 * 退出登录弹窗
 */

public class ExitLoginDialog extends BaseActivityDialog {

    public AnsenTextView confirmView;
    public CancelListener listener;

    public ExitLoginDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public ExitLoginDialog(final Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_exit_login);
        AnsenTextView contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        // Reads the user from the shared runtime singleton, so a user must already be loaded when
        // the dialog is built; the confirm button is selected only when the sex value is 0.
        confirmView.setSelected(BaseRuntimeData.getInstance().getUser().getSex() == 0);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
    }

    /**
     * Field initializers run after super() and before the constructor body, so this handler
     * already exists when the constructor registers it on both buttons.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_confirm) {
                dismiss();
            } else if (view.getId() == R.id.tv_cancel) {
                // With no listener set, cancel behaves exactly like confirm and just closes the
                // dialog.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }
    };

    public interface CancelListener {
        void onCancel();
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

}
