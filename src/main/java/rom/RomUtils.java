/*
 * Detects the system either from Build.MANUFACTURER substrings or from system properties read
 * through reflection. It also supplies the helpers every per-system class uses: checkOp for the
 * permission state, and startPage and startAppDetails to open settings pages without failing when
 * a page is absent. Each per-system applyPermission chains startPage attempts and ends with
 * startAppDetails.
 */
package rom;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Tells the phone makers' systems apart, each of which grants the floating-window (overlay)
 * permission below Android 6 on a settings page of its own: OPPO's ColorOS, MIUI, Flyme,
 * 360's, EMUI. Also the check they share, the system's app-ops record of that permission.
 */
public class RomUtils {

    /** AppOpsManager.OP_SYSTEM_ALERT_WINDOW. */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean isOppo() {
        // Case-sensitive substrings: only "OPPO" and "oppo" match, not other casings.
        return Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo");
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        String display = getSystemProperty("ro.build.display.id");
        // The display id is lowercased so any casing of flyme matches; a missing property gives
        // false.
        return !TextUtils.isEmpty(display) && display.toLowerCase().contains("flyme");
    }

    public static boolean isQiku() {
        return Build.MANUFACTURER.contains("QiKU") || Build.MANUFACTURER.contains("360");
    }

    public static boolean isHuawei() {
        return Build.MANUFACTURER.contains("HUAWEI");
    }

    public static String getSystemProperty(String name) {
        try {
            // SystemProperties is not in the public SDK, hence reflection; any failure returns
            // null, which the callers treat as absent through isEmpty.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Whether the app-ops record allows this app to draw over other apps (true when it can't be
     * read).
     */
    public static boolean checkOp(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Calls the hidden checkOp(int, int, String) overload; outside a binder call,
            // Binder.getCallingUid() is this process's own uid.
            int mode = (Integer) checkOp.invoke(manager, OP_SYSTEM_ALERT_WINDOW, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e("RomUtils", Log.getStackTraceString(e));
        }
        // Reached only after an exception, which is then reported as allowed, so an unreadable
        // record never blocks the caller.
        return true;
    }

    /**
     * Opens a system settings page from any context; false when no such page is installed.
     */
    public static boolean startPage(Context context, Intent intent) {
        // NEW_TASK lets a context that is not an activity start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving first avoids ActivityNotFoundException and lets callers move on to the next
        // page.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * The app's own details page in the system settings, when a maker's page is missing.
     */
    public static void startAppDetails(Context context) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
        // The result is ignored; if even this page does not resolve, nothing opens.
        startPage(context, intent);
    }
}
