/*
 * Reads, writes and removes strings in one private preferences file named cashier_prefs.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's "cashier" preferences.
 */
public class PrefsUtil {
    private static final String NAME = "cashier_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background, while getString sees the new value at once.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
