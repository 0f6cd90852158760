/*
 * Zoom-out transformer. Scale shrinks with the distance from the centre down to MIN_SCALE, and
 * alpha follows scale linearly from 1 down to MIN_ALPHA.
 */
package app.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages shrink and fade a little as they slide away from the centre (zoom out).
 */
public class PageTransformer implements ViewPager2.PageTransformer {
    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages more than one page away are hidden outright.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        // For example, position 0.1 gives a scale of 0.9; from 0.15 outward the scale stays at
        // 0.85.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = page.getHeight() * (1 - scale) / 2;
        float horzMargin = page.getWidth() * (1 - scale) / 2;
        // Shifts each shrunken page back toward the centre, by half the width it lost less a
        // quarter of the height it lost.
        page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2 : -horzMargin + vertMargin / 2);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Maps scale 0.85 to 1 onto alpha 0.5 to 1; for example, scale 0.9 gives 0.5 + (0.05 /
        // 0.15) × 0.5 ≈ 0.67.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
