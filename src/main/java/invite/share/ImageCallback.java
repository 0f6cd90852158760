/*
 * Receives the bitmap fetched for an ImageLoadTask and posts a BitmapSaveTask to the main
 * executor. The share and the dismiss then run on that thread, and a null bitmap is posted too.
 */
package invite.share;

import android.graphics.Bitmap;

import com.app.model.net.RequestDataCallback;

import threading.ThreadManager;

public class ImageCallback extends RequestDataCallback<Bitmap> {
    public final ImageLoadTask task;

    public ImageCallback(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void dataCallback(Bitmap object) {
        ThreadManager.getInstance()
                .getMainExecutor()
                .execute(new BitmapSaveTask(this, object));
    }
}
