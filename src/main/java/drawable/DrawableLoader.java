/*
 * Loads a drawable from a resource id. It tries the AppCompat loader first and falls back to the
 * compat resources path when AppCompat classes are missing or the resource is not found. It uses
 * ContextCompat when the caller's package differs from the drawable context's package. The public
 * loaders all funnel into loadDrawableWithContext, and a process-wide flag remembers once
 * AppCompat is unavailable.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {

    /**
     * This flag is static and volatile, so clearing it after one NoClassDefFoundError turns off
     * the AppCompat path for every later call on any thread.
     */
    public static volatile boolean useAppCompat = true;

    public static Drawable loadDrawable(Context context, int resId, Resources.Theme theme) {
        return loadDrawableWithContext(context, context, resId, theme);
    }

    public static Drawable loadDrawableForContext(Context context, Context drawableContext, int resId) {
        return loadDrawableWithContext(context, drawableContext, resId, null);
    }

    public static Drawable loadDrawableWithContext(Context context, Context drawableContext, int resId, Resources.Theme theme) {
        try {
            if (useAppCompat) {
                return loadFromAppCompat(drawableContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // This call then falls through to the resources path below.
            useAppCompat = false;
        } catch (IllegalStateException e) {
            // A drawable from another package's context is loaded with ContextCompat, while a
            // same-package failure is rethrown.
            if (!context.getPackageName().equals(drawableContext.getPackageName())) {
                return ContextCompat.getDrawable(drawableContext, resId);
            }

            throw e;
        } catch (Resources.NotFoundException e) {
        }

        return loadFromResources(drawableContext, resId, theme == null ? drawableContext.getTheme() : theme);
    }

    public static Drawable loadFromAppCompat(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }

        return AppCompatResources.getDrawable(context, resId);
    }

    public static Drawable loadFromResources(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }
}
