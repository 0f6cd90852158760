/*
 * Rejects a click that comes within 500 ms of the last accepted one. The timestamp is static and
 * shared by all callers.
 */
package app.util;

import android.os.SystemClock;

/**
 * 防连点：距上次点击不到 500ms 算连点。
 */
public class ClickGuard {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = 0;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        if (!fast) {
            // Only accepted clicks move the timestamp, so a steady stream of quick taps does not
            // keep the block going.
            lastClickTime = now;
        }
        return fast;
    }
}
