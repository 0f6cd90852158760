/*
 * Receives the downloaded share icon and posts it to the main executor, wrapped in a
 * BitmapApplyTask. The share and the dialog dismissal then run there, not on the thread that
 * delivered the bitmap.
 */
package invite.share;

import android.graphics.Bitmap;

import com.app.model.net.RequestDataCallback;

import threading.ThreadManager;

public class IconLoadCallback extends RequestDataCallback<Bitmap> {

    final IconLoadTask task;

    public IconLoadCallback(IconLoadTask i) {
        super();
        this.task = i;
    }

    @Override
    public void dataCallback(Bitmap bitmap) {
        ThreadManager.getInstance().getMainExecutor().execute(new BitmapApplyTask(this, bitmap));
    }
}
