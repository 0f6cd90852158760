/*
 * Provides static conversions and screen queries. Most of them read the system-wide DisplayMetrics
 * from Resources.getSystem, not a Context's metrics. The pixel conversions round to the nearest
 * integer by adding 0.5 before truncating. Keyboard detection compares the decor view's height
 * with its visible frame.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕尺寸与 dp、sp、px 换算。
 */
public class DisplayHelper {

    private static DisplayMetrics metrics() {
        // These are system metrics, so configuration changes applied to an app Context are not
        // reflected.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getWidthPixels() {
        return metrics().widthPixels;
    }

    public static int getHeightPixels() {
        return metrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // For example, 1.5 dp at density 3 gives 4.5 + 0.5, which truncates to 5 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int sp2Px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    /**
     * 屏幕宽高（x 为宽，y 为高）。
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * 窗口的真实高度，含状态栏与导航栏。
     */
    public static int getWindowRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Without a WindowManager, this falls back to the system metrics height, which can
            // leave out the system bars.
            return getHeightPixels();
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 软键盘是否弹出：窗口可见区域比根视图矮出三分之一以上时认为弹出。
     */
    public static boolean isSoftShowing(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        android.view.View decor = activity.getWindow().getDecorView();
        int screenHeight = decor.getHeight();
        // The height is 0 before the first layout pass; reporting no keyboard then avoids dividing
        // a zero height.
        if (screenHeight == 0) {
            return false;
        }
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        // For example, a height of 2400 with a visible bottom of 1400 leaves 1000, which is more
        // than 800, so the keyboard counts as shown.
        return screenHeight - rect.bottom > screenHeight / 3;
    }
}
