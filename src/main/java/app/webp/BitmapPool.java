package app.webp;

import android.graphics.Bitmap;

/**
 * Hands out bitmaps for decoding frames and takes them back for reuse.
 */
public interface BitmapPool {

    Bitmap obtain(int width, int height, Bitmap.Config config);

    /**
     * A released bitmap may be handed out again by obtain, so it must not be used after release.
     */
    void release(Bitmap bitmap);
}
