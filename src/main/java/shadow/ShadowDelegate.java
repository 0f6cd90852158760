package shadow;

import android.graphics.drawable.Drawable;

/**
 * The button whose shadow a floating action button implementation draws: its corner radius, its
 * background, the padding that makes room for the shadow, and whether that padding is wanted.
 */
public interface ShadowDelegate {
    float getRadius();

    /**
     * Room for the shadow on each side of the button, given as left, top, right and bottom.
     */
    void setShadowPadding(int left, int top, int right, int bottom);

    void setBackgroundDrawable(Drawable background);

    boolean isCompatPaddingEnabled();
}
