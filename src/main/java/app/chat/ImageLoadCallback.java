/*
 * Reacts to the outcome of loading a chat image. On success it hides the row's loading indicator.
 * On failure it queues a task on the shared thread executor that loads the image's preview URL
 * into the same image view. A second callback watches that preview load and hides the indicator
 * only if it succeeds, so the indicator stays visible when both loads fail.
 */
package app.chat;

import android.view.View;

import app.tabs.ViewHolder;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Image;
import com.pelsaro.chat.R;
import threading.ThreadManager;

public class ImageLoadCallback extends RequestDataCallback<Boolean> {
    public final ViewHolder holder;
    public final Image image;

    public ImageLoadCallback(ChatMessageAdapter adapter, ViewHolder holder, Image image) {
        this.holder = holder;
        this.image = image;
    }


    @Override
    public void dataCallback(Boolean success) {
        // A null result counts as failure, so both null and false take the preview path.
        if (!(success != null && success)) {
            // Fall back to loading the preview image
            ThreadManager.getInstance().getExecutor().execute(new ImagePreviewRunnable(this));
        } else {
            holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
        }
    }



    public class ImagePreviewRunnable implements Runnable {
        public final ImageLoadCallback callback;

        public ImagePreviewRunnable(ImageLoadCallback imageLoadCallback) {
            callback = imageLoadCallback;
        }

        @Override
        public void run() {
            callback.holder.getImageLoader().loadImageWithCallback(callback.image.getPreview_url(),
                    callback.holder.findImageView(R.id.imageview),
                    new ImagePreviewCallback(this));
        }




        public class ImagePreviewCallback extends RequestDataCallback<Boolean> {
            public final ImagePreviewRunnable runnable;

            public ImagePreviewCallback(ImagePreviewRunnable imagePreviewRunnable) {
                runnable = imagePreviewRunnable;
            }

            @Override
            public void dataCallback(Boolean success) {

                // A failed preview load does nothing further, which leaves the indicator shown.
                if (success != null && success) {
                    runnable.callback.holder.setVisibility(R.id.pb_image_load_state, View.INVISIBLE);
                }
            }

        }
    }


}
