/*
 * Runs on the main executor with the fetched link icon: stores it as the share's compressed
 * bitmap, calls weChatApi.shareUrl with the task's moments flag when that API is still set, then
 * dismisses the dialog.
 */
package invite.share;

import android.graphics.Bitmap;

import weixin.WeiXinPresenter;

public class BitmapSaveTask implements Runnable {
    public final ImageCallback callback;
    public final Bitmap bitmap;

    public BitmapSaveTask(ImageCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // A null icon stops here, so nothing is shared and the dialog stays open.
        if (bitmap != null) {
            ImageLoadTask task = callback.task;
            task.shareB.setCompress_bitmap(bitmap);
            WeiXinPresenter wechatApi = task.dialog.weChatApi;
            ImageLoadTask task1 = callback.task;
            if (wechatApi != null) {
                wechatApi.shareUrl(task1.moments, task1.shareB);
            }
            task.dialog.dismiss();
        }
    }
}
