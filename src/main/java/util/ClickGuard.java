/*
 * Tells whether a tap comes too soon after the last accepted one. There are two windows, 500 ms
 * and 1000 ms, and each keeps its own static timestamp for the whole process.
 */
package util;

import android.os.SystemClock;

/**
 * Drops repeated taps: true when the previous accepted tap was too recent.
 */
public class ClickGuard {
    private static final long FAST_CLICK_MS = 500;
    private static final long FAST_DOUBLE_CLICK_MS = 1000;
    private static long lastClickTime = 0;
    private static long lastDoubleClickTime = 0;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Zero means no tap has been accepted yet. A rejected tap keeps the old timestamp: one
        // accepted at 1000 rejects a tap at 1400, since 400 is below 500.
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastDoubleClickTime != 0 && now - lastDoubleClickTime < FAST_DOUBLE_CLICK_MS) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }
}
