/*
 * Runs on the main executor with the bitmap fetched for a WeChat share. It stores the bitmap on
 * the dialog's ShareB, hands that ShareB with the moments flag to the dialog's WeiXinPresenter,
 * then closes the dialog.
 */
package invite.share;

import android.graphics.Bitmap;

import com.app.model.ShareB;

import weixin.WeiXinPresenter;

public class BitmapApplyTask implements Runnable {

    private final Bitmap bitmap;

    private final IconLoadCallback callback;

    public BitmapApplyTask(IconLoadCallback c, Bitmap b) {
        this.callback = c;
        this.bitmap = b;
    }

    @Override
    public void run() {
        // A null bitmap does nothing, so the dialog stays open and no share is sent.
        if (bitmap != null) {
            final ShareB s = callback.task.shareB;
            if (s != null) {
                s.setCompress_bitmap(bitmap);
                if (ShareLinkDialog.getWechatShare(callback.task.dialog) != null) {
                    WeiXinPresenter w = ShareLinkDialog.getWechatShare(callback.task.dialog);
                    w.shareUrl(callback.task.moments, callback.task.shareB);
                }
                // Dismiss must come after shareUrl, because dismiss releases and clears the
                // WeiXinPresenter. It still runs when that presenter was already cleared.
                callback.task.dialog.dismiss();
            }
        }
    }
}
