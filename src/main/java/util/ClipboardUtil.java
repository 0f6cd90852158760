package util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.RuntimeData;
import com.app.util.MLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Helpers of the share and reply screens: sizes of audio bubbles, numbers read from server
 * strings, and images (decoded from Base64 data, saved to a file or to the album).
 */
public class ClipboardUtil {

    private static final int AUDIO_MIN_DP = 70;
    private static final int AUDIO_MAX_DP = 200;
    private static final int AUDIO_MAX_SECONDS = 60;

    /** Audio bubble width grows with the duration (seconds), from 70dp up to 200dp at 60s. */
    public static void setAudioWidth(View view, int duration) {
        if (view == null) {
            return;
        }
        // Out-of-range durations are clamped: a negative value gives 70dp, and anything over 60s
        // gives 200dp.
        int seconds = Math.max(0, Math.min(duration, AUDIO_MAX_SECONDS));
        // Float division keeps fractions: 30s gives 70 + 130 * 30 / 60 = 135dp, and 7s gives about
        // 85.2dp.
        float dp = AUDIO_MIN_DP + (AUDIO_MAX_DP - AUDIO_MIN_DP) * seconds / (float) AUDIO_MAX_SECONDS;
        int width = DensityUtil.dip2px(view.getContext(), dp);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params yet gets new ones with a wrap_content height.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        view.setLayoutParams(params);
    }

    /**
     * Surrounding spaces are ignored. Null, empty or non-numeric text gives 0, which cannot be
     * told apart from a real 0.
     */
    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * A decimal such as "3.5" or a value beyond the int range also gives 0.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The image in Base64 data (the part after "data:image/...;base64,"), or null. */
    public static Bitmap decodeBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        // Bad Base64 throws and gives null; bytes that are not an image also give null from
        // decodeByteArray.
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            MLog.e("poster", "decodeBitmap: " + e.getMessage());
            return null;
        }
    }

    /** Writes the bitmap as a JPEG into the folder; the file path, or null when it fails. */
    public static String saveBitmap(Bitmap bitmap, String folder) {
        if (bitmap == null || TextUtils.isEmpty(folder)) {
            return null;
        }
        File dir = new File(folder);
        // A folder that is missing and cannot be created gives null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name comes from the current time in milliseconds.
        File file = new File(dir, "poster_" + System.currentTimeMillis() + ".jpg");
        // The stream is closed on every path by try-with-resources.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at full quality; a failed compress gives null.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            MLog.e("poster", "saveBitmap: " + e.getMessage());
            return null;
        }
    }

    /** Adds the bitmap to the phone's picture album. */
    public static boolean saveToAlbum(Bitmap bitmap) {
        Context context = RuntimeData.getInstance().getContext();
        if (bitmap == null || context == null) {
            return false;
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            // insertImage gives a null uri when the insert fails.
            String uri = MediaStore.Images.Media.insertImage(resolver, bitmap, "poster_" + System.currentTimeMillis(), "");
            return uri != null;
        } catch (Exception e) {
            MLog.e("poster", "saveToAlbum: " + e.getMessage());
            return false;
        }
    }
}
