package app.tools;

import android.content.Context;

import com.luck.picture.lib.tools.ScreenUtils;

/**
 * Screen sizes, through the picture picker's ScreenUtils.
 */
public class ScreenUtil {

    /**
     * Width as ScreenUtils reports it for the given context.
     */
    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
