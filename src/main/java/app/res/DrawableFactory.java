/*
 * Builds drawables in code by id. A single cached factory keeps only the screen density, which it
 * takes from the application context when there is one. getDrawable makes a new drawable on each
 * call, sized by that density, and returns null for an unknown id; create just calls it.
 */
package app.res;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;

/**
 * Draws the form's pictures in code, by number: 2014 the white, grey-edged box of a field, 1002
 * the arrow that shows a field opens a list. Width and height of -1 leave the picture its own size.
 */
public final class DrawableFactory {

    public static final int FIELD_BACKGROUND = 2014;
    public static final int EXPAND_ARROW = 1002;

    /**
     * Created lazily by getInstance under the class lock. The constructor stays public, so other
     * instances can still be made directly.
     */
    public static DrawableFactory instance;

    public final float density;

    public DrawableFactory(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static synchronized DrawableFactory getInstance(Context context) {
        if (instance == null) {
            // The application context is preferred so that the cached factory does not hold on to
            // an activity.
            instance = new DrawableFactory(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Drawable getDrawable(int id, int width, int height) {
        Drawable drawable;
        switch (id) {
            case FIELD_BACKGROUND: {
                GradientDrawable box = new GradientDrawable();
                box.setColor(0xffffffff);
                // The border is density pixels wide, truncated and at least 1; for example,
                // density 2.75 gives 2 pixels and density 0.75 gives 1.
                box.setStroke(Math.max(1, (int) density), 0xffdddddd);
                box.setCornerRadius(4 * density);
                drawable = box;
                break;
            }
            case EXPAND_ARROW: {
                Path path = new Path();
                // A right-pointing chevron in a 16 by 16 unit box, which PathShape scales to the
                // drawable's bounds.
                path.moveTo(5, 2);
                path.lineTo(11, 8);
                path.lineTo(5, 14);
                ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 16, 16));
                arrow.getPaint().setColor(0xff999999);
                arrow.getPaint().setStyle(Paint.Style.STROKE);
                // The stroke width is in the box's units and scales with it. The intrinsic size is
                // 16dp, for example 48 pixels at density 3.
                arrow.getPaint().setStrokeWidth(2);
                arrow.setIntrinsicWidth((int) (16 * density));
                arrow.setIntrinsicHeight((int) (16 * density));
                drawable = arrow;
                break;
            }
            default:
                return null;
        }
        // Bounds are set only when both sizes are positive, so 0 also leaves sizing to the caller
        // or the layout.
        if (width > 0 && height > 0) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    /** The same as {@link #getDrawable(int, int, int)}. */
    public Drawable create(int id, int width, int height) {
        return getDrawable(id, width, height);
    }
}
