package util;

/**
 * String checks.
 */
public class StringUtils {
    /** True for null or a string of only whitespace. */
    public static boolean isEmpty(String s) {
        // trim removes only characters up to U+0020, so a string of non-breaking spaces counts as
        // not empty.
        return s == null || s.trim().length() == 0;
    }
}
