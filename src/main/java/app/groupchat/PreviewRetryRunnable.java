/*
 * Retries a failed local image load once from the preview url and reports to PreviewLoadCallback.
 * ImagePreviewCallback runs it on the main executor.
 */
package app.groupchat;

import com.pelsaro.ranks.R;

public class PreviewRetryRunnable implements Runnable {
    public final ImagePreviewCallback callback;

    public PreviewRetryRunnable(ImagePreviewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 重试
        // 使用网络地址
        callback.holder.getImageLoader().loadImageWithCallback(callback.image.getPreview_url(), callback.holder.findImageView(R.id.imageview), new PreviewLoadCallback(this));
    }
}
