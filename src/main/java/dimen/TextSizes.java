/*
 * Keeps shared text sizes, paddings and icon sizes as public static fields. initTextSizes rescales
 * seven of the int fields once through DensityUtil.dp2px, guarded by the initialized flag. The
 * float text sizes, headerHeight and the -1 fields are not converted here and keep their written
 * values.
 */
package dimen;

import android.content.Context;

import display.DensityUtil;

public final class TextSizes {
    public static float secondaryTextSize = 12.0F;
    public static int smallPadding = 8;

    public static int tinyPadding = 4;

    public static int unsetValue = -1;

    public static float captionTextSize = 16.0F;
    public static float titleTextSize = 18.0F;
    public static float largeTextSize = 17.0F;
    public static float bodyTextSize = 16.0F;
    public static int iconSizeLarge = 54;
    public static int iconSizeMedium = 16;

    public static int hintSize = 12;

    public static int defaultColor = -1;

    public static int subtitleSize = 20;

    public static float subtitleTextSize = 14.0F;
    public static int noneColor = -1;

    public static int captionSize = 12;

    public static int headerHeight = 60;

    public static boolean initialized;

    public static void initTextSizes(Context context) {
        // Without this check a second call would pass converted values back into dp2px. The flag
        // is set only after all seven conversions.
        if (!initialized) {
            captionSize = DensityUtil.dp2px(context, captionSize);
            iconSizeLarge = DensityUtil.dp2px(context,
                    iconSizeLarge);
            subtitleSize = DensityUtil.dp2px(context,
                    subtitleSize);
            tinyPadding = DensityUtil.dp2px(context, tinyPadding);
            smallPadding = DensityUtil.dp2px(context, smallPadding);
            hintSize = DensityUtil.dp2px(context, hintSize);
            iconSizeMedium = DensityUtil.dp2px(context,
                    iconSizeMedium);
            initialized = true;
        }

    }
}
