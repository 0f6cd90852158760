/*
 * On MIUI the request opens the permission editor for this package, named in the extra_pkgname
 * extra. If nothing resolves that intent, the app's details page opens instead. The check is the
 * shared app-ops read.
 */
package rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on MIUI (RomUtils.isMiui): checkPermission checks it,
 * applyPermission opens the page that grants it.
 */
public class BasePresenter {

    public static boolean checkPermission(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (!RomUtils.startPage(context, intent)) {
            RomUtils.startAppDetails(context);
        }
    }
}
