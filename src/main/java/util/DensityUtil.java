package util;

import android.content.Context;

/**
 * dp to pixel conversion with the screen density.
 */
public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds to the nearest pixel: 70dp at density 2.75 is 192.5 + 0.5, which gives
        // 193px.
        return (int) (dp * scale + 0.5f);
    }
}
