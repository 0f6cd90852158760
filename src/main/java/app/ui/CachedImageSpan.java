/*
 * An image span that centers its drawable on the middle of the font's ascent–descent band, both in
 * the line metrics it reports and when it draws. For drawing, the drawable is kept through a weak
 * reference and fetched again from getDrawable only after that reference has been cleared.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CachedImageSpan extends ImageSpan {

    public WeakReference<Drawable> drawableRef;

    public CachedImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // centerY is the middle of the font band in canvas coordinates. For example, baseline y
        // 100, ascent -20 and descent 5 give 100 + 5 - 12 = 93, so a 40 px tall drawable is
        // shifted to 73.
        Drawable b = getCachedDrawable();
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        int fontHeight = fmPaint.descent - fmPaint.ascent;
        int centerY = y + fmPaint.descent - fontHeight / 2;
        int transY = centerY - (b.getBounds().bottom - b.getBounds().top) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        // Resizes the line so the drawable's height sits centered on the font's middle. For
        // example, ascent -20, descent 5 and height 40 give ascent/top -28 and descent/bottom 12.
        // The width comes from the bounds' right edge.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    /**
     * 获取缓存的 Drawable
     */
    public final Drawable getCachedDrawable() {
        Drawable cached = null;
        if (drawableRef != null) {
            cached = drawableRef.get();
        }
        if (cached == null) {
            cached = getDrawable();
            drawableRef = new WeakReference<>(cached);
        }
        return cached;
    }
}
