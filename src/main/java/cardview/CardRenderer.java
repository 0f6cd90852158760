/*
 * Declares what a card rendering strategy does to a CardSurface: it builds the background from a
 * color, radius, elevation and maximum elevation, reads and changes those values, and refreshes
 * padding and shadow.
 */
package cardview;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardRenderer {

    /**
     * This is the only method here that takes no CardSurface.
     */
    void resetBackground();

    void setBackground(CardSurface card, ColorStateList backgroundColor);

    float getRadius(CardSurface card);

    void setRadius(CardSurface card, float radius);

    void setElevation(CardSurface card, float elevation);

    void updatePadding(CardSurface card);

    void createBackground(CardSurface card, Context context, ColorStateList backgroundColor, float radius,
                          float elevation, float maxElevation);

    ColorStateList getColor(CardSurface card);

    void updateShadow(CardSurface card);

    float getElevation(CardSurface card);

    void onCompatPaddingChanged(CardSurface card);

    float getMaxElevation(CardSurface card);

    void setMaxElevation(CardSurface card, float maxElevation);

    float getMinSize(CardSurface card);

    float getInnerRadius(CardSurface cardSurface);
}
