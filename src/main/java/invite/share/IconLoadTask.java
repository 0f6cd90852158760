/*
 * Runs on the IO executor to start downloading the icon of the dialog's selected link. It passes
 * itself, with its ShareB and moments flag, through IconLoadCallback so BitmapApplyTask can finish
 * the WeChat share.
 */
package invite.share;

import com.app.model.ShareB;

import app.api.ServiceHolder;

public class IconLoadTask implements Runnable {
    final ShareLinkDialog dialog;

    final ShareB shareB;

    final boolean moments;

    public IconLoadTask(ShareLinkDialog d, ShareB b, boolean m) {
        this.dialog = d;
        this.shareB = b;
        this.moments = m;
    }

    @Override
    public void run() {
        // Reads shareLink from the dialog at run time. shareWechat queues this task only when
        // shareLink is non-null.
        ServiceHolder.getDefaultService().fetchBitmap(ShareLinkDialog.getShareLink(dialog).getIcon_url(),
                false,
                new IconLoadCallback(this));
    }
}
