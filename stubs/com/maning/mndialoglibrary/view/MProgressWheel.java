package com.maning.mndialoglibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for MNDialog's MProgressWheel (com.maning.mndialoglibrary, not served): a round
 * progress wheel, a rim circle with a bar arc that turns round it while spinning. The library
 * ships obfuscated; qr() is its spin().
 */
public class MProgressWheel extends View {
    private static final float BAR_LENGTH_DEGREES = 270f;
    private static final float SPIN_DEGREES_PER_SECOND = 230f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private int barColor = 0xAA000000;
    private int rimColor = 0x00FFFFFF;
    private int barWidth;
    private int rimWidth;
    private boolean spinning;
    private float progressDegrees;
    private long lastTimeAnimated;

    public MProgressWheel(Context context) {
        this(context, null);
    }

    public MProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        barWidth = Math.round(2 * density);
        rimWidth = Math.round(2 * density);
        setupPaints();
    }

    private void setupPaints() {
        barPaint.setColor(barColor);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(rimColor);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(rimWidth);
    }

    /** Starts spinning (the library's spin()). */
    public void qr() {
        lastTimeAnimated = SystemClock.uptimeMillis();
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        progressDegrees = 0f;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        setupPaints();
        invalidate();
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
        setupPaints();
        updateBounds(getWidth(), getHeight());
        invalidate();
    }

    public void setRimColor(int rimColor) {
        this.rimColor = rimColor;
        setupPaints();
        invalidate();
    }

    public void setRimWidth(int rimWidth) {
        this.rimWidth = rimWidth;
        setupPaints();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h);
    }

    private void updateBounds(int w, int h) {
        int size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f + barWidth;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f + barWidth;
        circleBounds.set(left, top, left + size - 2 * barWidth, top + size - 2 * barWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (Color.alpha(rimColor) != 0) {
            canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
        }
        if (spinning) {
            long now = SystemClock.uptimeMillis();
            progressDegrees = (progressDegrees + (now - lastTimeAnimated) * SPIN_DEGREES_PER_SECOND / 1000f) % 360f;
            lastTimeAnimated = now;
            // The bar is a fixed 270° arc in this stub, unlike the library's wheel, whose spinning
            // bar keeps growing and shrinking as it turns.
            canvas.drawArc(circleBounds, progressDegrees - 90, BAR_LENGTH_DEGREES, false, barPaint);
            postInvalidateOnAnimation();
        }
    }
}
