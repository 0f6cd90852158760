package app.util;

/**
 * 字符串判断。
 */
public class StringUtil {

    /**
     * null、空串或只有空白都算空。
     */
    public static boolean isEmpty(String str) {
        // trim() drops spaces and tabs, so "  " counts as empty too.
        return str == null || str.trim().length() == 0;
    }
}
