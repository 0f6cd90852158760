package com.app.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.talnotix.hcx.R;

/**
 * A round gauge filled from the bottom up to the progress (0 to 100), the surface of the fill a
 * moving wave. Colours come from wpv_wave_color and wpv_background_color.
 */
public class WaveProgressView extends View {
    public final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path wavePath = new Path();
    public final Path clipPath = new Path();
    public int progress;
    public float phase;
    public ValueAnimator waveAnimator;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressView);
        wavePaint.setColor(a.getColor(R.styleable.WaveProgressView_wpv_wave_color, 0xFFFF5A7A));
        backgroundPaint.setColor(a.getColor(R.styleable.WaveProgressView_wpv_background_color, 0x33FF5A7A));
        a.recycle();
    }

    /** Fills the gauge to the percentage, clamped to 0..100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        waveAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        waveAnimator.setDuration(1500);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                if (progress > 0 && progress < 100) {
                    invalidate();
                }
            }
        });
        waveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float radius = Math.min(w, h) / 2f;
        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        if (progress <= 0) {
            return;
        }
        int save = canvas.save();
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        float top = cy + radius - 2 * radius * progress / 100f;
        float amplitude = progress >= 100 ? 0 : radius * 0.08f;
        float left = cx - radius;
        float right = cx + radius;
        wavePath.reset();
        wavePath.moveTo(left, cy + radius);
        for (float x = left; x <= right; x += 2) {
            double angle = (x - left) / (2 * radius) * 2 * Math.PI + phase;
            wavePath.lineTo(x, (float) (top + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(right, cy + radius);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        canvas.restoreToCount(save);
    }
}
