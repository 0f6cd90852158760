package app.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource look-ups for the picture picker's windows.
 */
public class ResourceUtil {

    /**
     * Goes through ContextCompat so themed drawables resolve alike on all API levels.
     */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
