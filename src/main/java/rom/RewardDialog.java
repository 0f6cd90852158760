package rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The overlay permission on Flyme (RomUtils.isFlyme): ou checks it, lv opens the page that grants
 * it.
 */
public class RewardDialog {

    public static boolean ou(Context context) {
        return RomUtils.checkOp(context);
    }

    public static void lv(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        intent.putExtra("packageName", context.getPackageName());
        if (!RomUtils.startPage(context, intent)) {
            RomUtils.startAppDetails(context);
        }
    }
}
