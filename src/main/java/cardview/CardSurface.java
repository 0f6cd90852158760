/*
 * Lets a renderer reach the card it draws: its view, its background drawable, its minimum size,
 * its shadow padding and two layout flags.
 */
package cardview;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface CardSurface {

    void setShadowPadding(int i1, int i2, int i3, int i4);

    void setCardBackground(Drawable drawable);

    void setMinWidthHeight(int mWidth, int mHeight);

    View getCardView();

    Drawable getCardBackground();

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();
}
