/*
 * Checks and requests the right to draw over other apps, choosing a path by Android version and by
 * what RomUtils reports. Below API 23, isOverlayGranted and grantOverlayPermission pass devices
 * that match isMiui, isFlyme, isHuawei, isQiku or isOppo to the checkPermission or applyPermission
 * of a matching helper class. From API 23, isOverlayGranted falls back to hasOverlayPermission and
 * grantOverlayPermission calls requestOverlayPermission, and both of those use the system Settings
 * API through reflection. isFlyme devices take their own helper at any API level. The class keeps
 * no state, so calls can come in any order.
 */
package overlay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import rom.BasePresenter;
import rom.BaseDialog;
import rom.ClosePopupDialog;
import rom.PermissionDenial;
import rom.RewardDialog;
import rom.RomUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OverlayPermissionHelper {
    /**
     * Below API 23, a device that is not isFlyme gets no request. A failure to open the settings
     * screen is only logged.
     */
    public final void requestOverlayPermission(Context context) {
        // Flyme always uses its own dialog, even on API 23 and above, instead of the system overlay
        // settings screen.
        if (RomUtils.isFlyme()) {
            RewardDialog.applyPermission(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                openOverlaySettings(context);
            } catch (Exception error) {
                Log.e("FloatPermission", Log.getStackTraceString(error));
            }
        }
    }

    public final boolean hasOverlayPermission(Context context) {
        if (RomUtils.isFlyme()) {
            return checkOverlayFlyme(context);
        } else {
            // Starts as true, so below API 23, or when the reflective call throws, permission is
            // reported as granted.
            Boolean state = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Class<?> clazz = Settings.class;
                    Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                    state = (Boolean) canDrawOverlays.invoke(null, context);
                } catch (Exception error) {
                    Log.e("", Log.getStackTraceString(error));
                }
            }
            return state;
        }
    }

    /**
     * The ROM checks run in this order, so a device matching more than one test takes the first.
     * Below API 23, a device matching none falls through to hasOverlayPermission.
     */
    public boolean isOverlayGranted(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtils.isMiui()) {
                return checkOverlayMiui(context);
            } else if (RomUtils.isFlyme()) {
                return checkOverlayFlyme(context);
            } else if (RomUtils.isHuawei()) {
                return checkOverlayHuawei(context);
            } else if (RomUtils.isQiku()) {
                return checkOverlayQiku(context);
            } else if (RomUtils.isOppo()) {
                return checkOverlayOppo(context);
            }
        }
        return hasOverlayPermission(context);
    }

    /**
     * Below API 23, a device that matches none of the ROM tests gets no request at all.
     */
    public void grantOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtils.isMiui()) {
                BasePresenter.applyPermission(context);
            } else if (RomUtils.isFlyme()) {
                RewardDialog.applyPermission(context);
            } else if (RomUtils.isHuawei()) {
                ClosePopupDialog.applyPermission(context);
            } else if (RomUtils.isQiku()) {
                PermissionDenial.applyPermission(context);
            } else if (RomUtils.isOppo()) {
                BaseDialog.applyPermission(context);
            }
        } else {
            requestOverlayPermission(context);
        }
    }

    public final boolean checkOverlayOppo(Context context) {
        return BaseDialog.checkPermission(context);
    }

    public final boolean checkOverlayMiui(Context context) {
        return BasePresenter.checkPermission(context);
    }

    public final boolean checkOverlayFlyme(Context context) {
        return RewardDialog.checkPermission(context);
    }

    public final boolean checkOverlayQiku(Context context) {
        return PermissionDenial.checkPermission(context);
    }

    public final boolean checkOverlayHuawei(Context context) {
        return ClosePopupDialog.checkPermission(context);
    }

    /**
     * The action name is read from the Settings field by reflection, and reflection errors go to
     * the caller. NEW_TASK lets a context that is not an Activity start the screen, and the
     * package: URI points it at this app.
     */
    public static void openOverlaySettings(Context context) throws NoSuchFieldException, IllegalAccessException {
        Class<?> clazz = Settings.class;
        Field field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(field.get(null).toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
