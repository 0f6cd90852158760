package app.floatview;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether the app may show windows over other apps.
 */
public final class FloatPermissionChecker {

    public static boolean hasPermission(Context context) {
        // Settings.canDrawOverlays exists only from API 23 on.
        return Settings.canDrawOverlays(context);
    }
}
