/*
 * Confirmation dialog with confirm, cancel and close views. Confirm and cancel dismiss it and then
 * notify an optional ChatDialogListener, while close only dismisses.
 */
package com.app.dialog;

import android.content.Context;
import android.view.View;

import com.app.base.R;

import app.dialog2.BaseActivityDialog;

public class WantChatDialog extends BaseActivityDialog{

    public ChatDialogListener listener;



    public WantChatDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public void setListener(ChatDialogListener listener) {
        this.listener = listener;
    }

    public WantChatDialog(Context context, int themeResId) {
        super(context,themeResId);
        setContentView(R.layout.dialog_want_chat);
        // Neither the back key nor outside touches close it, so the user must pick one of the
        // three views.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
    }
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismisses before the callback, so the listener runs with this dialog already
            // closing; a null listener is skipped.
            if (v.getId() == R.id.tv_confirm){
                dismiss();
                if (listener!=null){
                    listener.onConfirm();
                }


            }
            if (v.getId() == R.id.tv_cancel){
                dismiss();
                if (listener!=null){
                    listener.onCancel();
                }
            }
            // Close notifies no one, so the listener receives neither onConfirm nor onCancel.
            if (v.getId() == R.id.iv_close){
                dismiss();
            }

        }
    };
    public interface ChatDialogListener {
        /**
         * 确定
         */
        void onConfirm();

        /**
         * 取消
         */
        void onCancel();
    }

}
