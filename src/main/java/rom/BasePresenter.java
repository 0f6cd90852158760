package rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on MIUI (RomUtils.isMiui): ou checks it, lv opens the page that grants
 * it.
 */
public class BasePresenter {

    public static boolean ou(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void lv(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", context.getPackageName());
        if (!RomUtils.startPage(context, intent)) {
            RomUtils.startAppDetails(context);
        }
    }
}
