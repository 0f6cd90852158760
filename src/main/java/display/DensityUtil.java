package display;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels for the display of the context.
 */
public final class DensityUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, cut to 28.
        return (int) (dp * density + 0.5f);
    }
}
