/*
 * The request tries the settings app's overlay page first, then the 360 security app's entry page,
 * each only if it resolves. Failing both, it falls back to the app's details page. The check is
 * the shared app-ops read.
 */
package rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on 360's system (RomUtils.isQiku): checkPermission checks it,
 * applyPermission opens the page that grants it.
 */
public class PermissionDenial {

    public static boolean checkPermission(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        if (!RomUtils.startPage(context, intent)) {
            // A fresh intent, so nothing from the first attempt carries over.
            intent = new Intent();
            intent.setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
            if (!RomUtils.startPage(context, intent)) {
                RomUtils.startAppDetails(context);
            }
        }
    }
}
