/*
 * Centered, full-width dialog that shows a QR code built from the given text, with a close button
 * and a save button. The constructor builds qrBitmap once, and the shared click listener reads it
 * later. Saving first requests storage permission. Only after it is granted does the dialog try to
 * save the bitmap, toast the result and close. When permission is refused, nothing happens and the
 * dialog stays open.
 */
package invite.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelsaro.share.R;

import java.util.List;

import app.dialog2.BaseActivityDialog;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.permission.PermissionRequest;
import app.util.ClipboardUtil;

public class SharePosterDialog extends BaseActivityDialog{

    /**
     * One listener serves both buttons and tells them apart by view id.
     */
    public View.OnClickListener clickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {//关闭
                dismiss();
            } else if (v.getId() == R.id.tv_save_pic) {//保存图片
                // Both denial callbacks are empty, so a refused permission leaves the dialog open
                // with no message.
                PermissionHelper.getInstance2().requestStorage(new PermissionCallback() {
                    @Override
                    public void onForceDenied(int requestCode) {

                    }

                    @Override
                    public void onPermissionsGranted(int requestCode) {
                        // A null bitmap, meaning QR generation failed, is reported the same way as
                        // a failed save.
                        if (qrBitmap != null && ClipboardUtil.saveBitmap(qrBitmap)){
                            showToast("保存成功");
                        }else {
                            showToast("保存失败");
                        }
                        // Closes after either outcome once permission is granted.
                        dismiss();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<PermissionRequest> permissions) {

                    }
                },true);
            }
        }
    };
    /**
     * Null when QR generation fails; the save path checks for that.
     */
    public Bitmap qrBitmap;

    public SharePosterDialog(Activity context, String qrContent) {
        super(context, R.style.bottom_dialog);
        // The layout must be set before the findViewById lookups below, or they find nothing.
        setContentView(R.layout.dialog_share_qr_code_layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.tv_save_pic).setOnClickListener(clickListener);
        ImageView iv_qr = (ImageView) findViewById(R.id.iv_qr);
        qrBitmap = ClipboardUtil.createQrBitmap(qrContent);
        // With no bitmap, the image view keeps whatever the layout gives it.
        if (qrBitmap != null)
            iv_qr.setImageBitmap(qrBitmap);

    }

}
