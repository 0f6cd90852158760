/*
 * Builds a bottom-anchored, full-width dialog offering album, camera and cancel actions for
 * choosing an avatar. The constructor sets the layout and window, marks five views selected or not
 * from the current user's sex value, and wires the three actions to one click listener. Callers
 * attach a confirm callback for the album action and a camera listener through the setters after
 * construction. Album and cancel always dismiss, while camera dismisses only when a camera
 * listener is set.
 */
package com.pelsaro.editinfo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.model.BaseRuntimeData;

import app.dialog2.BaseActivityDialog;
import app.ui2.DialogCallback;
import app.ui2.SafeClickListener;

/**
 * 头像选择
 */
public class AvatarTipDialog extends BaseActivityDialog {
    public AvatarTipDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public AvatarTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_editinfo_avatartip);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width with wrapped height, together with bottom gravity, makes the dialog sit as a
        // strip along the bottom edge of the screen.
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A sex value of 0 sets the selected state on all five views; any other value clears it,
        // so their state-based appearance follows that value.
        if(BaseRuntimeData.getInstance().getUser().getSex() == 0){
            findViewById(R.id.iv_title).setSelected(true);
            findViewById(R.id.iv_center_avatar).setSelected(true);
            findViewById(R.id.iv_top_body).setSelected(true);
            findViewById(R.id.iv_mohu).setSelected(true);
            findViewById(R.id.iv_baolu).setSelected(true);
        } else {
            findViewById(R.id.iv_title).setSelected(false);
            findViewById(R.id.iv_center_avatar).setSelected(false);
            findViewById(R.id.iv_top_body).setSelected(false);
            findViewById(R.id.iv_mohu).setSelected(false);
            findViewById(R.id.iv_baolu).setSelected(false);
        }
        findViewById(R.id.tv_album).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        findViewById(R.id.tv_camera).setOnClickListener(clickListener);
    }

    public void setConfirmListener(DialogCallback confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCameraListener(CameraListener cameraListener){
        this.cameraListener = cameraListener;
    }
    /**
     * Both stay null until their setters are called; the click handler checks each one before use,
     * so a dialog with no listeners still dismisses on album and cancel.
     */
    private DialogCallback confirmListener;
    private CameraListener cameraListener;

    public interface CameraListener{
        void onCameraClick();
    }

    /**
     * Instance field initializers run after super() and before the rest of the constructor body,
     * so this listener already exists when the constructor attaches it to the three views.
     */
    private SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            // Album dismisses and then calls the confirm callback; cancel only dismisses.
            if (v.getId() == R.id.tv_album) {
                dismiss();
                if (confirmListener != null)
                    confirmListener.confirm(AvatarTipDialog.this);
            } else if (v.getId() == R.id.tv_cancel) {
                dismiss();
            } else if(v.getId() == R.id.tv_camera){
                // With no camera listener set, tapping camera does nothing and the dialog stays
                // open.
                if(cameraListener != null) {
                    dismiss();
                    cameraListener.onCameraClick();
                }
            }
        }
    };


}
