/*
 * Builds a floating action button's background as a ripple over a tinted shape, with an optional
 * border layer, and drives elevation and translationZ from the button's state. dq assembles the
 * drawable and stores it in kv. ol recolors that ripple, and ws wraps it in an InsetDrawable when
 * compat padding is on. ji handles elevation changes in one of two ways. On API 21 exactly it
 * refreshes drawable state so that es sets the values by hand. On other levels it installs a
 * StateListAnimator built from createElevationAnimator. fa sizes the shadow padding from xm() plus
 * mt and the radius.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.internal.VisibilityAwareImageButton;

import shadow.ShadowDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides hooks of lv_2 with a RippleDrawable-based background; later calls to ol and ws reuse
 * the ripple that dq stores in kv.
 */
public class FabRippleImpl extends com.google.android.material.floatingactionbutton.lv_2 {
    /**
     * Assigned only by ws when compat padding is enabled, wrapping kv with the padding passed in;
     * otherwise it keeps whatever value it had.
     */
    public InsetDrawable insetDrawable;
    public FabRippleImpl(VisibilityAwareImageButton view, ShadowDelegate shadowDelegate) {
        super(view, shadowDelegate);
    }

    @Override
    public void dq(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, ColorStateList rippleColor, int borderWidth) {
        // The shape from qr() is wrapped so DrawableCompat can tint it; the tint mode is changed
        // only when one is given, otherwise the wrapper keeps its default.
        ym = DrawableCompat.wrap(qr());
        DrawableCompat.setTintList(ym, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(ym, backgroundTintMode);
        }


        Drawable contentBackground;
        // A positive width puts the border drawable beneath the tinted shape in a LayerDrawable;
        // zero or a negative width clears xm, so an earlier border is not reused.
        if (borderWidth > 0) {
            xm = zg(borderWidth, backgroundTint);
            contentBackground = new LayerDrawable(new Drawable[] {xm, ym});
        }
        else {
            xm = null;
            contentBackground = ym;
        }



        // No mask is passed, so the ripple's bounds follow the content drawable; the same instance
        // goes into kv and yt before it becomes the background.
        RippleDrawable rippleDrawable = new RippleDrawable(ripple.RippleColors.toRippleColor(rippleColor), contentBackground, null);
        kv = rippleDrawable;
        yt = rippleDrawable;
        wp.setBackgroundDrawable(rippleDrawable);
    }

    @Override
    public void ol(ColorStateList rippleColor) {
        // Recolors the existing ripple in place when kv holds one; any other drawable falls back
        // to the superclass handling.
        if (kv instanceof RippleDrawable) {
            ((RippleDrawable) kv).setColor(ripple.RippleColors.toRippleColor(rippleColor));
        } else {
            super.ol(rippleColor);
        }
    }

    @Override
    public void dy() {}

    @Override
    public void es(int[] stateSet) {
        // On 5.0.x devices we need to toggle stateful elevation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // Enabled gives elevation gg plus translationZ mt when pressed, fa when focused or
            // hovered, else 0; pressed is checked first, so it wins over focus. Disabled zeroes
            // both.
            if (dy.isEnabled()) {
                dy.setElevation(gg);
                if (dy.isPressed()) {
                    dy.setTranslationZ(mt);
                } else if (dy.isFocused() || dy.isHovered()) {
                    dy.setTranslationZ(fa);
                } else {
                    dy.setTranslationZ(0f);
                }
            } else {
                dy.setElevation(0f);
                dy.setTranslationZ(0f);
            }
        }
    }

    @Override
    public void ji(final float elevation, final float hoveredFocusedTranslationZ, final float pressedTranslationZ) {
        // On API 21 only the drawable state is refreshed and no StateListAnimator is built.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            dy.refreshDrawableState();
        } else {

            // A StateListAnimator uses the first state set that matches, so the order of addState
            // calls decides priority: ws with pressedTranslationZ is tried before the hover/focus
            // sets, and kh and dq come last.
            StateListAnimator stateListAnimator = new StateListAnimator();

            // Each of these states animates elevation and translationZ to its own values
            stateListAnimator.addState(
                    ws,
                    createElevationAnimator(elevation, pressedTranslationZ));

            stateListAnimator.addState(
                    je,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));

            stateListAnimator.addState(
                    oo,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));

            stateListAnimator.addState(
                    vf,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ));

            // The kh state gets a sequence rather than a single pair: elevation is set instantly,
            // then translationZ returns to 0 over 100 ms, all using interpolator ji.
            AnimatorSet set = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();

            // First we'll animate our actual elevation
            ObjectAnimator elevationAnimator =
                    ObjectAnimator.ofFloat(dy, "elevation", elevation).setDuration(0);
            animators.add(elevationAnimator);

            // On API 22 to 24, first hold translationZ at its current value
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                animators.add(ObjectAnimator.ofFloat(dy, View.TRANSLATION_Z,
                        dy.getTranslationZ()).setDuration(100L));
            }

            // Then we're animating translationZ back to 0.
            ObjectAnimator translationZAnimator =
                    ObjectAnimator.ofFloat(dy, View.TRANSLATION_Z, 0f)
                            .setDuration(100L);

            animators.add(translationZAnimator);

            // playSequentially runs the list in order, so on API 22 to 24 the hold step adds 100
            // ms before the return to 0, 200 ms in total.
            set.playSequentially(animators.toArray(new Animator[0]));
            set.setInterpolator(ji);
            stateListAnimator.addState(kh, set);

            // No elevation and no translationZ
            stateListAnimator.addState(dq, createElevationAnimator(0f, 0f));

            // Setting a new StateListAnimator replaces the earlier one, so each call rebuilds
            // every state with the new values.
            dy.setStateListAnimator(stateListAnimator);
        }

        // fa derives padding from xm() and mt, so with compat padding on, gh() is called once the
        // new values are in place.
        if (wp.isCompatPaddingEnabled()) {
            gh();
        }
    }

    /**
     * Sets elevation at once (0 ms) while animating translationZ to the target over 100 ms, both
     * with interpolator ji; the StateListAnimator plays the result when its state matches.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet
                .play(ObjectAnimator.ofFloat(dy, "elevation", elevation).setDuration(0))
                .with(
                        ObjectAnimator.ofFloat(dy, View.TRANSLATION_Z, translationZ)
                                .setDuration(100L));

        animatorSet.setInterpolator(ji);

        return animatorSet;
    }

    @Override
    public void fa(Rect padding) {
        if (wp.isCompatPaddingEnabled()) {
            float radius = wp.getRadius();
            // The largest shadow is the current elevation plus mt; for example, 6 + 6 gives 12,
            // which feeds ShadowMetrics with the radius. ceil rounds partial pixels up, so a
            // result of 9.2 becomes 10.
            float maxShadowSize = xm() + mt;
            int hPadding = (int) Math.ceil(shadow.ShadowMetrics.horizontalPadding(maxShadowSize, radius, false));
            int vPadding = (int) Math.ceil(shadow.ShadowMetrics.verticalPadding(maxShadowSize, radius, false));
            // Left and right share hPadding; top and bottom share vPadding.
            padding.set(hPadding, vPadding, hPadding, vPadding);
        } else {
            padding.set(0, 0, 0, 0);
        }
    }

    @Override
    public void ws(Rect padding) {
        if (wp.isCompatPaddingEnabled()) {
            // The ripple is inset by the given rectangle so it sits inside the padding; without
            // compat padding kv is set directly and insetDrawable is left untouched.
            insetDrawable =
                    new InsetDrawable(
                            kv,
                            padding.left,
                            padding.top,
                            padding.right,
                            padding.bottom);
            wp.setBackgroundDrawable(insetDrawable);
        } else {
            wp.setBackgroundDrawable(kv);
        }
    }

    @Override
    public void ij() {
        gh();
    }

    @Override
    public boolean kh() {
        return false;
    }

    @Override
    public border.BorderDrawable wp() {
        return new border.LollipopBorderDrawable();
    }

    @Override
    public GradientDrawable og() {
        // Reports itself stateful regardless of content, so the view passes state changes on to
        // it.
        return new StatefulGradientDrawable();
    }

    @Override
    public float xm() {
        // Reads the live elevation instead of a stored copy, so fa sees values set by es or by the
        // animators.
        return dy.getElevation();
    }

    public static class StatefulGradientDrawable extends GradientDrawable {
        @Override
        public boolean isStateful() {
            return true;
        }
    }

}
