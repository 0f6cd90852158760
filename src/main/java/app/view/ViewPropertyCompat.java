/*
 * Each public setter reads ViewAnimationBridge.enabled on every call. If the flag is set, it hands
 * the value to the object that ViewAnimationBridge.wrap returns for the view. Otherwise it passes
 * the value to the matching FallbackViewProperties method. Nothing is cached here, so a change to
 * the flag between calls switches the path at once. Values go through unchanged, so callers supply
 * them in the units the View setters expect.
 */
package app.view;

import android.view.View;

import app.anim.ViewAnimationBridge;

/**
 * Sets view properties through {@link ViewAnimationBridge} when it is enabled,
 * otherwise directly on the view.
 */
public final class ViewPropertyCompat {

    /**
     * Direct path used while the bridge is disabled: each method writes a single property on the
     * View with no conversion or validation.
     */
    public static final class FallbackViewProperties {
        public static void setTranslationX(View view, float amount) {
            view.setTranslationX(amount);
        }

        public static void setTranslationY(View view, float amount) {
            view.setTranslationY(amount);
        }

        public static void setRotation(View view, float degree) {
            view.setRotation(degree);
        }

        /**
         * On the fallback path, View.setRotationX and setRotationY tilt the view about horizontal
         * and vertical axes through its pivot, in degrees.
         */
        public static void setRotationX(View view, float degree) {
            view.setRotationX(degree);
        }

        public static void setRotationY(View view, float degree) {
            view.setRotationY(degree);
        }

        public static void setScaleX(View view, float amount) {
            view.setScaleX(amount);
        }

        public static void setScaleY(View view, float amount) {
            view.setScaleY(amount);
        }

        public static void setPivotX(View view, float amount) {
            view.setPivotX(amount);
        }

        public static void setPivotY(View view, float amount) {
            view.setPivotY(amount);
        }

        public static void setAlpha(View view, float amount) {
            view.setAlpha(amount);
        }
    }

    public static void setTranslationX(View view, float amount) {
        if (ViewAnimationBridge.enabled) {
            ViewAnimationBridge.wrap(view).setTranslationX(amount);
        } else {
            FallbackViewProperties.setTranslationX(view, amount);
        }
    }

    public static void setTranslationY(View view, float amount) {
        if (ViewAnimationBridge.enabled) {
            ViewAnimationBridge.wrap(view).setTranslationY(amount);
        } else {
            FallbackViewProperties.setTranslationY(view, amount);
        }
    }

    /**
     * The bridge side calls setRotationZ rather than setRotation, while the fallback calls
     * View.setRotation, so the two names must stay paired if either is renamed.
     */
    public static void setRotation(View view, float degree) {
        if (ViewAnimationBridge.enabled) {
            ViewAnimationBridge.wrap(view).setRotationZ(degree);
        } else {
            FallbackViewProperties.setRotation(view, degree);
        }
    }

    public static void setRotationX(View view, float degree) {
        if (ViewAnimationBridge.enabled) {
            ViewAnimationBridge.wrap(view).setRotationX(degree);
        } else {
            FallbackViewProperties.setRotationX(view, degree);
        }
    }

    public static void setRotationY(View view, float degree) {
        if (ViewAnimationBridge.enabled) {
            ViewAnimationBridge.wrap(view).setRotationY(degree);
        } else {
            FallbackViewProperties.setRotationY(view, degree);
        }
    }

    public static void setScaleX(View view, float amount) {
        if (ViewAnimationBridge.enabled) {
            ViewAnimationBridge.wrap(view).setScaleX(amount);
        } else {
            FallbackViewProperties.setScaleX(view, amount);
        }
    }

    public static void setScaleY(View view, float amount) {
        if (ViewAnimationBridge.enabled) {
            ViewAnimationBridge.wrap(view).setScaleY(amount);
        } else {
            FallbackViewProperties.setScaleY(view, amount);
        }
    }

    /**
     * On the fallback path the pivot is in the view's own pixel coordinates, measured from its
     * left or top edge.
     */
    public static void setPivotX(View view, float amount) {
        if (ViewAnimationBridge.enabled) {
            ViewAnimationBridge.wrap(view).setPivotX(amount);
        } else {
            FallbackViewProperties.setPivotX(view, amount);
        }
    }

    public static void setPivotY(View view, float amount) {
        if (ViewAnimationBridge.enabled) {
            ViewAnimationBridge.wrap(view).setPivotY(amount);
        } else {
            FallbackViewProperties.setPivotY(view, amount);
        }
    }

    /**
     * On the fallback path View.setAlpha takes values from 0, fully transparent, to 1, fully
     * opaque.
     */
    public static void setAlpha(View view, float amount) {
        if (ViewAnimationBridge.enabled) {
            ViewAnimationBridge.wrap(view).setAlpha(amount);
        } else {
            FallbackViewProperties.setAlpha(view, amount);
        }
    }
}
