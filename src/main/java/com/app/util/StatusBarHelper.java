/*
 * Static helpers that change an Activity window's status bar: its color, whether its icons are
 * dark or light, and full-screen mode. They toggle window flags and set or clear bits in the decor
 * view's system UI visibility, keeping the other bits already set. Color needs API 21 and icon
 * darkness needs API 23; below those levels the calls return without doing anything.
 * setStatusBarColor ends by calling one of the icon-mode methods, so on API 23+ it always rewrites
 * the light-status-bar bit.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色、文字深浅与全屏。
 */
public class StatusBarHelper {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Defaults to light icons, which clears any earlier dark-icon setting.
        setStatusBarColor(activity, colorRes, false);
    }

    /**
     * 设置状态栏颜色；darkText 为 true 时状态栏文字与图标用深色。
     */
    public static void setStatusBarColor(Activity activity, int colorRes, boolean darkText) {
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status has to be cleared, and system bar backgrounds enabled, for
        // setStatusBarColor to show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = ContextCompat.getColor(activity, colorRes);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // A resolved color of 0 is fully transparent, so layout flags are added to let content
        // draw under the bar. For other colors, existing layout flags are left as they are.
        if (color == 0) {
            // 透明状态栏时内容铺到状态栏下面
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decor.setSystemUiVisibility(flags);
        if (darkText) {
            setStatusBarDarkMode(activity);
        } else {
            setStatusBarLightMode(activity);
        }
    }

    /**
     * 状态栏文字与图标为深色（用于浅色背景）。
     */
    public static void setStatusBarDarkMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 状态栏文字与图标为浅色（用于深色背景）。
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 全屏，隐藏状态栏。
     */
    public static void fullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getNavigationBarHeight(Context context) {
        // Looks up the system dimen by name and returns 0 when the resource is absent. The value
        // is read whether or not a navigation bar is actually shown.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

}
