/*
 * Produces a grayscale copy by drawing the source through a zero-saturation colour matrix onto a
 * new ARGB_8888 bitmap of the same size, leaving the source unchanged.
 */
package com.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 位图处理。
 */
public class ImageTools {

    /**
     * 灰度图（未点亮的礼物）。
     */
    public static Bitmap toGrayscale(Bitmap source) {
        // Null input returns null rather than throwing.
        if (source == null) {
            return null;
        }
        Bitmap gray = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gray);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(source, 0, 0, paint);
        return gray;
    }
}
