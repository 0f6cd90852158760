package app.animation;

import android.view.View;

/**
 * Puts back what the item animators change on a view, for a recycled row that is not animated.
 */
public final class ViewHelper {

    public static void clear(View v) {
        v.setAlpha(1);
        v.setScaleY(1);
        v.setScaleX(1);
        v.setTranslationY(0);
        v.setTranslationX(0);
        v.setRotation(0);
        v.setRotationY(0);
        v.setRotationX(0);
        // The pivot goes back to the centre of the measured size: a view measured 300 by 120 gets
        // pivot 150, 60.
        v.setPivotY(v.getMeasuredHeight() / 2f);
        v.setPivotX(v.getMeasuredWidth() / 2f);
        // The view's animator keeps its interpolator and start delay from one animation to the
        // next, so they are reset too.
        v.animate().setInterpolator(null).setStartDelay(0);
    }
}
