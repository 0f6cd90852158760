package app.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.luck.picture.lib.tools.AttrsUtils;

/**
 * Theme attributes of the picture picker, through its AttrsUtils.
 */
public class AttrUtil {

    /**
     * The drawable the current theme gives the attribute, or null when it gives none.
     */
    public static Drawable getAttrDrawable(Context context, int attr) {
        // Looks the attribute up in the given context's theme, so pass a themed context.
        return AttrsUtils.getTypeValueDrawable(context, attr, 0);
    }
}
