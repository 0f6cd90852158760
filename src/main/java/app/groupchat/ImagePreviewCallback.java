package app.groupchat;

import android.view.View;

import app.tabs.ViewHolder;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Image;
import com.pelsaro.ranks.R;
import threading.ThreadManager;

/**
 * On a failed local image load, retries from the preview url on the main thread (where Glide loads
 * start); on success it hides the progress bar.
 */
public class ImagePreviewCallback extends RequestDataCallback<Boolean> {
    public final ViewHolder holder;
    public final Image image;

    public ImagePreviewCallback(ChatMessageAdapter chatMessageAdapter, ViewHolder holder, Image image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void dataCallback(Boolean result) {
        if (result != null && result) {
            holder.setViewVisibility(R.id.pb_image_load_state, View.INVISIBLE);
        } else {
            // The retry does not touch the view here; the runnable below does the display call.
            ThreadManager.getInstance().getMainExecutor().execute(new PreviewRetryRunnable(this));
        }
    }
}
