/*
 * Lets callers supply how a bitmap of a given size and config is made.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * 位图创建器
 */
public interface BitmapCreator {
	public Bitmap createBitmap(int width, int height, Bitmap.Config config);
}
