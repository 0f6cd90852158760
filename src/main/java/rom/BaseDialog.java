/*
 * Checks and requests the overlay permission on ColorOS. The check is the shared app-ops read. The
 * request tries the system float-window list page and falls back to the app's own details page
 * when that page cannot be resolved.
 */
package rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on OPPO's ColorOS (RomUtils.isOppo): checkPermission checks it,
 * applyPermission opens the page that grants it.
 */
public class BaseDialog {

    public static boolean checkPermission(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.coloros.safecenter",
                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
        if (!RomUtils.startPage(context, intent)) {
            RomUtils.startAppDetails(context);
        }
    }
}
