package com.app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that empties as a countdown runs: the background ring in the second colour, the time left
 * as an arc in the first colour; the listener hears when the time is up.
 */
public class CountDownProgressBarR extends View {
    public final Paint firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF ringRect = new RectF();
    /** Share of the time left, 1 at the start and 0 at the end. */
    public float remaining = 1f;
    public ValueAnimator animator;

    public CountDownProgressBarR(Context context) {
        this(context, null);
    }

    public CountDownProgressBarR(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownProgressBarR(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        firstPaint.setStyle(Paint.Style.STROKE);
        firstPaint.setStrokeCap(Paint.Cap.ROUND);
        firstPaint.setColor(0xFFFF5A7A);
        secondPaint.setStyle(Paint.Style.STROKE);
        secondPaint.setColor(0xFFEEEEEE);
        setCircleWidth(2);
    }

    public void setFirstColor(int color) {
        firstPaint.setColor(color);
        invalidate();
    }

    public void setSecondColor(int color) {
        secondPaint.setColor(color);
        invalidate();
    }

    /** Width of the ring, in dp. */
    public void setCircleWidth(int dp) {
        float px = dp * getResources().getDisplayMetrics().density;
        firstPaint.setStrokeWidth(px);
        secondPaint.setStrokeWidth(px);
        invalidate();
    }

    /** Runs the countdown over the milliseconds, then tells the listener. */
    public void startCountDown(long millis, final OnCountDownListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(Math.max(0, millis));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                remaining = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && listener != null) {
                    listener.onFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = firstPaint.getStrokeWidth() / 2;
        ringRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(ringRect, secondPaint);
        canvas.drawArc(ringRect, -90, 360 * remaining, false, firstPaint);
    }

    public interface OnCountDownListener {
        void onFinish();
    }
}
