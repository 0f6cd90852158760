/*
 * Clipboard copying, sizing of voice-message bars, QR bitmap generation, and saving bitmaps to the
 * image gallery. Each method works from the context that RuntimeData holds or from the values
 * passed in.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.RuntimeData;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 复制文字、语音消息条的宽度、二维码生成与把图片存进相册。
 */
public class ClipboardUtil {

    public static void copyToClipboard(String text) {
        // Uses the application-wide context from RuntimeData, so callers do not need to pass one.
        Context context = RuntimeData.getInstance().getContext();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the service is unavailable, the copy is silently skipped.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 语音消息条随时长变宽：1 秒 70dp，每秒加 3dp，最宽 200dp。
     */
    public static void setAudioViewWidth(View view, int durationSeconds) {
        if (view == null) {
            return;
        }
        // Example: 10 s gives 70 + 9·3 = 97 dp, 45 s gives 202 and is capped to 200 dp, and 0 or a
        // negative duration gives 70 dp.
        int width = 70 + Math.max(0, durationSeconds - 1) * 3;
        if (width > 200) {
            width = 200;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params keeps its current width.
        if (params != null) {
            params.width = DisplayHelper.dp2px(width);
            view.setLayoutParams(params);
        }
    }

    /**
     * content 的二维码图片（500px 见方），content 为空或生成失败时为 null。
     */
    public static Bitmap createQrBitmap(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        int size = 500;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // Keeps the quiet border around the code to one module, so the code fills more of the
            // 500 px square.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Row-major index: a set module becomes opaque black and an unset one opaque
                    // white.
                    pixels[y * size + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (Exception e) {
            MLog.e("ClipboardUtil", "createQrBitmap " + e.getMessage());
            return null;
        }
    }

    /**
     * 把图片存进系统相册，成功返回 true。
     */
    public static boolean saveBitmap(Bitmap bitmap) {
        Context context = RuntimeData.getInstance().getContext();
        ContentValues values = new ContentValues();
        // The current time in milliseconds keeps repeated saves from reusing one display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "qr_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null URI means the gallery refused the new entry, so nothing is written.
            if (uri == null) {
                return false;
            }
            OutputStream out = context.getContentResolver().openOutputStream(uri);
            if (out == null) {
                return false;
            }
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // The stream is closed even when compress throws; the outer catch then reports
                // false.
                out.close();
            }
        } catch (Exception e) {
            MLog.e("ClipboardUtil", "saveBitmap " + e.getMessage());
            return false;
        }
    }
}
