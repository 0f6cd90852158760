package app.log;

import android.util.Log;

/**
 * Warnings of the analytics code, written to the Android log.
 */
public class Logger2 {
    /**
     * Only a warning level is written, under the given tag.
     */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
