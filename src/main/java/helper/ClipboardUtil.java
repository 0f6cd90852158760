package helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.app.model.RuntimeData;

/**
 * Chat helpers: copies a message's text to the clipboard and sizes a voice message bubble by the
 * length of its clip.
 */
public class ClipboardUtil {

    /**
     * Bubble width for the shortest clip and the longest (60 s and more), in dp.
     */
    public static final int AUDIO_MIN_WIDTH_DP = 70;
    public static final int AUDIO_MAX_WIDTH_DP = 200;
    public static final int AUDIO_MAX_SECONDS = 60;

    public static boolean copy(String text) {
        if (TextUtils.isEmpty(text)) {
            // Null or empty text copies nothing and returns false.
            return false;
        }
        // The context comes from RuntimeData, so callers pass none.
        Context context = RuntimeData.getInstance().getContext();
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * Widens the voice bubble with the clip's duration (seconds), from 70 dp to 200 dp at 60 s.
     */
    public static void setAudioWidth(View view, long duration) {
        if (view == null) {
            return;
        }
        // Clamped to 0..60 s: a negative duration counts as 0, a longer clip as 60.
        int seconds = (int) Math.max(0, Math.min(duration, AUDIO_MAX_SECONDS));
        // Multiply before dividing in integers: 30 s gives 70 + 130 * 30 / 60 = 135 dp; 0 s gives
        // 70, 60 s gives 200.
        int widthDp = AUDIO_MIN_WIDTH_DP + (AUDIO_MAX_WIDTH_DP - AUDIO_MIN_WIDTH_DP) * seconds / AUDIO_MAX_SECONDS;
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp,
                view.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params yet gets new ones, with the height left to wrap its
        // content.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        view.setLayoutParams(params);
    }
}
