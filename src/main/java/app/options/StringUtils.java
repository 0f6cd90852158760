package app.options;

/**
 * String helpers for option names.
 */
public class StringUtils {

    /**
     * Removes the leading "--" or "-" of an option name: "--name" and "-n" give "name" and "n".
     */
    public static String stripHyphens(String str) {
        if (str == null) {
            return null;
        } else if (str.startsWith("--")) {
            return str.substring(2);
        } else if (str.startsWith("-")) {
            return str.substring(1);
        }
        return str;
    }
}
