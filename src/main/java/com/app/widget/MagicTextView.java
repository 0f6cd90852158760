/*
 * Draws the text twice in onDraw: first the layout stroked in the outline colour, then TextView's
 * normal filled drawing on top. The outline pass borrows the view's own TextPaint and puts its
 * style back to fill before the normal draw. It places the layout where TextView does, using the
 * compound left padding and a vertical offset worked out from the gravity.
 */
package com.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.talnotix.hcx.R;

/**
 * Text drawn with an outline (a gift count over an animation): the outline in outer_stroke_color,
 * outer_stroke_width wide, under the text in its own colour.
 */
public class MagicTextView extends TextView {
    public float strokeWidth;
    public int strokeColor;

    public MagicTextView(Context context) {
        this(context, null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MagicTextView);
        // getDimension returns pixels. With the default 0, onDraw skips the outline and draws only
        // the normal text.
        strokeWidth = a.getDimension(R.styleable.MagicTextView_outer_stroke_width, 0);
        strokeColor = a.getColor(R.styleable.MagicTextView_outer_stroke_color, 0xFFFFFFFF);
        a.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // The layout is null before the first layout pass, and no outline is drawn then.
        if (strokeWidth > 0 && layout != null) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            // The fill colour is not restored here; the filled text comes out in its own colour
            // because super.onDraw applies the text colour itself.
            paint.setColor(strokeColor);
            int save = canvas.save();
            // Saving and restoring the canvas keeps this translation from moving the normal draw
            // that follows.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop() + getTextVerticalOffset(layout));
            layout.draw(canvas);
            canvas.restoreToCount(save);
            // Both the style and the width are reset so the filled pass is not stroked.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        super.onDraw(canvas);
    }

    private int getTextVerticalOffset(Layout layout) {
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        int boxht = getMeasuredHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int textht = layout.getHeight();
        // When the text is at least as tall as the box, it is drawn from the top.
        if (gravity == Gravity.TOP || textht >= boxht) return 0;
        // Any gravity other than top or bottom is centred. For example, with a box of 100 and text
        // of 40, bottom gives 60 and centre gives 30.
        return gravity == Gravity.BOTTOM ? boxht - textht : (boxht - textht) >> 1;
    }
}
