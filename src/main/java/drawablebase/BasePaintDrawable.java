/*
 * Base for drawables that fill one shape with a shared, anti-aliased fill paint. Color, alpha and
 * color filter setters change that paint and invalidate the drawable, so the next draw() of a
 * subclass uses them.
 */
package drawablebase;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that paints with one anti-aliased fill paint; subclasses draw their shape with it.
 */
public abstract class BasePaintDrawable extends Drawable {
    public final Paint paint = new Paint();

    public BasePaintDrawable() {
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Grey until setColor is called.
        paint.setColor(0xffaaaaaa);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        // A later setColor replaces this alpha, because the color carries its own alpha.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
