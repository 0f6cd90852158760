/*
 * On EMUI the request tries two system manager pages in turn, the add-view monitor and then
 * notification management, each only if it resolves. If neither resolves, it ends on the app's
 * details page. The check is the shared app-ops read.
 */
package rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on EMUI (RomUtils.isHuawei): checkPermission checks it,
 * applyPermission opens the page that grants it.
 */
public class ClosePopupDialog {

    public static boolean checkPermission(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        if (!RomUtils.startPage(context, intent)) {
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
            if (!RomUtils.startPage(context, intent)) {
                RomUtils.startAppDetails(context);
            }
        }
    }
}
