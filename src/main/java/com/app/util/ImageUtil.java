/*
 * Provides static helpers that read image files with BitmapFactory. The dimensions are first read
 * with inJustDecodeBounds, and then EXIF orientation is applied through readDegree. getBitmapSize
 * reports the size as upright text. getRightBitmap decodes a subsampled bitmap and rotates it. The
 * chat bubble sizer scales a known width and height into dp bounds.
 */
package com.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

/**
 * 图片尺寸读取、聊天气泡里的图片尺寸、按拍摄方向摆正与回收位图。
 */
public class ImageUtil {

    /**
     * 图片文件的尺寸，形如"宽X高"；读不出时为空串。
     */
    public static String getBitmapSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are read here, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // An unreadable or non-image file leaves non-positive sizes, which give an empty string.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return "";
        }
        int degree = readDegree(path);
        // A quarter-turn swaps the axes. For example, a 4000 by 3000 file tagged rotate-90 gives
        // "3000X4000".
        if (degree == 90 || degree == 270) {
            return options.outHeight + "X" + options.outWidth;
        }
        return options.outWidth + "X" + options.outHeight;
    }

    /**
     * 聊天气泡里图片的显示宽高：长边不超过 150dp，短边不小于 60dp，保持宽高比；尺寸未知时为 120dp 见方。
     */
    public static int[] getPicFixWidtAndHeight(int width, int height) {
        // Worked example at density 2: max is 300 and min is 120. A 300 by 100 image gives w = 300
        // and h = 100, which is raised to 120, so the result is 300 by 120.
        int max = DisplayHelper.dp2px(150);
        int min = DisplayHelper.dp2px(60);
        if (width <= 0 || height <= 0) {
            int side = DisplayHelper.dp2px(120);
            return new int[]{side, side};
        }
        float w;
        float h;
        if (width >= height) {
            w = max;
            h = max * height / (float) width;
            if (h < min) h = min;
        } else {
            h = max;
            w = max * width / (float) height;
            if (w < min) w = min;
        }
        return new int[]{(int) w, (int) h};
    }

    private static int readDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are mapped; mirrored and other orientations count as
            // 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 读出图片（过大时按 2 的幂缩小到长边约 1280），并按拍摄方向转正。
     */
    public static Bitmap getRightBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        int longSide = Math.max(options.outWidth, options.outHeight);
        // The sample size doubles until the long side fits. For example, 4000 at sample 1 and at
        // sample 2 (2000) is still over 1280, but 4 gives 1000, so the sample is 4. An unreadable
        // file leaves the loop at 1, and the decode below returns null.
        while (longSide / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degree = readDegree(path);
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the same instance, so the source is recycled only when a new
        // bitmap was made.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    public static void releaseBitmap(Bitmap bitmap) {
        // Null and already-recycled bitmaps are skipped, so repeated calls do nothing harmful.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
