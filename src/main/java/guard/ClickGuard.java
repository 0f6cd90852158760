package guard;

/**
 * Drops taps that come too fast after the last accepted one, so a double tap doesn't send or open
 * twice.
 */
public class ClickGuard {

    public static final long MIN_INTERVAL = 500;

    /**
     * Static, so one clock for the whole process: a tap on one view also blocks a tap on another.
     */
    public static long lastClickTime = 0;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Taps at 1000 and 1400 ms: the second is dropped and the clock stays at 1000.
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
