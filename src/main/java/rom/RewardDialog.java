/*
 * On Flyme the request opens the security app's permission page with this package in the
 * packageName extra. It falls back to the app's details page when that page does not resolve. The
 * check is the shared app-ops read.
 */
package rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on Flyme (RomUtils.isFlyme): checkPermission checks it,
 * applyPermission opens the page that grants it.
 */
public class RewardDialog {

    public static boolean checkPermission(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        intent.putExtra("packageName", context.getPackageName());
        if (!RomUtils.startPage(context, intent)) {
            RomUtils.startAppDetails(context);
        }
    }
}
