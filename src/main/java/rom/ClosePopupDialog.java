package rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on EMUI (RomUtils.isHuawei): ou checks it, lv opens the page that grants
 * it.
 */
public class ClosePopupDialog {

    public static boolean ou(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void lv(Context context) {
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
