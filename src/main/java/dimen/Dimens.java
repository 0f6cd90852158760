/*
 * Holds app-wide layout sizes as public static ints that start as the numbers written here and are
 * rescaled in place, once, through DensityUtil.dp2px. initDimens first runs
 * TextSizes.initTextSizes, then converts its own fields, records the screen size with width as the
 * shorter side, and sets sizesInitialized so later calls change nothing. Read the fields only
 * after initDimens has run with a Context. A separate reflective helper resolves one internal
 * dimension resource to pixels.
 */
package dimen;

import android.content.Context;

import java.lang.reflect.Field;

import display.DensityUtil;

public final class Dimens {

    // Reads a vendor-specific internal dimension via reflection; 0 when unavailable.
    public static int getActionButtonMinHeight(Context mcontext) {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("mz_action_button_min_height");
            int height = Integer.parseInt(field.get(obj).toString());
            return mcontext.getResources().getDimensionPixelSize(height);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Until initDimens runs, these fields hold the numbers written here. Each field that
     * initDimens converts is then overwritten with its dp2px result, so the same field is in
     * different units before and after initialization.
     */
    public static int smallGap = 40;

    public static int lineWidth = 2;
    public static int strokeWidth = 1;

    public static int iconSize = 28;

    public static int tabHeight = 45;
    public static int toolbarHeight = 45;
    public static int cardHeight = 54;
    public static int cornerRadius = 8;
    public static int listItemHeight = 54;
    public static int paddingSmall = 25;
    public static int paddingLarge = 32;
    public static int marginSmall = 25;
    public static int rowHeight = 54;
    public static int avatarSize = 52;
    public static int sizeTitle = 48;
    public static int marginTop = 35;
    public static int marginBottom = 40;
    public static int dividerWidth = 4;
    public static int iconPadding = 22;
    public static int maxWidth = 95;
    public static int radius = 8;
    public static boolean useDensityScale = true;
    public static int shadowSize = 5;
    public static int borderWidth = 4;
    public static int gapSmall = 8;
    public static int gapMedium = 10;
    public static int textPaddingSide = 25;
    public static int gapTiny = 12;
    public static int cellPadding = 30;
    public static int strokeSmall = 6;
    /**
     * maxDialogWidth is not among the fields initDimens converts, so it keeps 320 after
     * initialization.
     */
    public static int maxDialogWidth = 320;
    public static int gapMini = 16;
    public static int imageSize = 32;
    public static int tabLargeHeight = 46;
    public static int padding = 8;
    /**
     * These stay 0 until initDimens fills them from the display metrics. Afterwards screenWidth is
     * the shorter side and screenHeight the longer, in pixels, whatever the orientation at that
     * moment.
     */
    public static int screenWidth ;
    public static int screenHeight ;
    public static int bannerBottomMargin ;
    public static int extraMargin;


    /**
     * Guards against a second pass, which would feed already converted values back into dp2px and
     * rescale them again.
     */
    public static boolean sizesInitialized;

    public static void initDimens(Context context){
        // Runs on every call because TextSizes has its own once-only flag, so repeated initDimens
        // calls leave text sizes untouched too.
        TextSizes.initTextSizes(context);
        if (!sizesInitialized) {
            cardHeight = DensityUtil.dp2px(context, cardHeight);
            dividerWidth = DensityUtil.dp2px(context, dividerWidth);
            imageSize = DensityUtil.dp2px(context, imageSize);
            maxWidth = DensityUtil.dp2px(context, maxWidth);
            cellPadding = DensityUtil.dp2px(context, cellPadding);
            gapMedium = DensityUtil.dp2px(context, gapMedium);
            listItemHeight = DensityUtil.dp2px(context, listItemHeight);
            avatarSize = DensityUtil.dp2px(context, avatarSize);
            marginBottom = DensityUtil.dp2px(context, marginBottom);
            borderWidth = DensityUtil.dp2px(context, borderWidth);
            smallGap = DensityUtil.dp2px(context, smallGap);
            paddingLarge = DensityUtil.dp2px(context, paddingLarge);
            gapSmall = DensityUtil.dp2px(context, gapSmall);
            rowHeight = DensityUtil.dp2px(context, rowHeight);
            iconPadding = DensityUtil.dp2px(context, iconPadding);
            paddingSmall = DensityUtil.dp2px(context, paddingSmall);
            tabHeight = DensityUtil.dp2px(context, tabHeight);
            sizeTitle = DensityUtil.dp2px(context, sizeTitle);
            lineWidth = DensityUtil.dp2px(context, lineWidth);
            toolbarHeight = DensityUtil.dp2px(context, toolbarHeight);
            cornerRadius = DensityUtil.dp2px(context, cornerRadius);
            strokeSmall = DensityUtil.dp2px(context, strokeSmall);
            textPaddingSide = DensityUtil.dp2px(context, textPaddingSide);
            radius = DensityUtil.dp2px(context, radius);
            iconSize = DensityUtil.dp2px(context, iconSize);
            padding = DensityUtil.dp2px(context, padding);
            marginTop = DensityUtil.dp2px(context, marginTop);
            gapTiny = DensityUtil.dp2px(context, gapTiny);
            tabLargeHeight = DensityUtil.dp2px(context, tabLargeHeight);
            marginSmall = DensityUtil.dp2px(context, marginSmall);
            gapMini = DensityUtil.dp2px(context, gapMini);
            strokeWidth = DensityUtil.dp2px(context, strokeWidth);

            float density = context.getResources().getDisplayMetrics().density;

            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;

            // Swap so that width is always the shorter side.
            if(screenWidth>screenHeight){
                // Swaps without a temporary variable by using sums. With width 1920 and height
                // 1080, width becomes 3000, height becomes 3000 - 1080 = 1920, and width becomes
                // 3000 - 1920 = 1080.
                screenWidth+=screenHeight;
                screenHeight  = screenWidth-screenHeight;
                screenWidth -=screenHeight;
            }

            shadowSize = DensityUtil.dp2px(context, shadowSize);
            // Set after every conversion, so the flag is true only once all converted fields and
            // the screen size are in place.
            sizesInitialized = true;
        }

    }


}
