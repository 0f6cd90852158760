/*
 * Bottom-anchored, full-width dialog offering image or video. The shared click listener reports
 * the choice to a MediaSelectListener and dismisses, and dismiss then reports whether a choice was
 * made. The selected flag links the two: it is set before dismiss so a pick ends in
 * onDismissed(true), while the cancel view leaves it false.
 */
package com.app.webwidget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.dialog2.BaseActivityDialog;

import com.yuanfen.widget.webwidget.R;

/**
 * 媒体选择器
 */
public class MediaSelectDialog extends BaseActivityDialog {
    public boolean selected = false;
    public MediaSelectListener listener;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // With no listener, clicks on any of the three views return here and the dialog stays
            // open.
            if (listener == null) {
                return;
            }
            if (view.getId() == R.id.tv_image) {
                selected = true;
                listener.onImageSelected();
            } else if (view.getId() == R.id.tv_video) {
                selected = true;
                listener.onVideoSelected();
            }
            // Also reached for the cancel view, which falls through both branches with selected
            // still false.
            dismiss();
        }
    };

    public MediaSelectDialog(Context context, MediaSelectListener listener) {
        super(context, R.style.bottom_dialog);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.listener = listener;
        this.setContentView(R.layout.dialog_option_select);
        this.findViewById(R.id.tv_image).setOnClickListener(clickListener);
        this.findViewById(R.id.tv_video).setOnClickListener(clickListener);
        this.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
    }

    @Override
    public synchronized void dismiss() {
        // The listener hears onDismissed only after the window is dismissed, and selected tells a
        // pick apart from a cancel.
        super.dismiss();
        if (listener != null) {
            listener.onDismissed(selected);
        }
    }


    public interface MediaSelectListener {
        void onImageSelected();

        void onVideoSelected();

        void onDismissed(boolean selected);
    }

}
