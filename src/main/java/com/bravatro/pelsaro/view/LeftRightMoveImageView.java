package com.bravatro.pelsaro.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * A background image wider than the screen that slowly pans from its left edge to its right edge
 * and back, for as long as it is shown. The image is scaled to the view's height.
 */
public class LeftRightMoveImageView extends ImageView {
    /** Pixels per second of the pan. */
    public static final float SPEED = 30f;

    /**
     * Null whenever no pan is running. startPan replaces it and stopPan cancels it and clears it.
     */
    public ValueAnimator animator;
    /**
     * Current horizontal shift in pixels, from 0 up to getTravel(). applyMatrix moves the image
     * left by this much.
     */
    public float offset;
    public final Matrix drawMatrix = new Matrix();

    public LeftRightMoveImageView(Context context) {
        this(context, null);
    }

    public LeftRightMoveImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftRightMoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The matrix set in applyMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
    }

    /** How far the scaled image reaches past the view's width. */
    public final float getTravel() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicHeight() <= 0 || getHeight() == 0) {
            return 0;
        }
        // Example: an image 1000×400 in a view 1080×800 gives scale 2, so it is 2000 wide and the
        // travel is 920.
        float scale = getHeight() / (float) drawable.getIntrinsicHeight();
        // If the scaled image is no wider than the view, the travel is 0 and there is no pan.
        return Math.max(0, drawable.getIntrinsicWidth() * scale - getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        startPan();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        startPan();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPan();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancel before detaching so the animator stops updating a view that is no longer shown.
        stopPan();
        super.onDetachedFromWindow();
    }

    public final void startPan() {
        // Size, drawable and attach changes all restart the pan, so the old animator must go first
        // or two would run.
        stopPan();
        applyMatrix();
        float travel = getTravel();
        // No animator if the image doesn't overflow or the view is detached. onAttachedToWindow
        // tries again.
        if (travel <= 0 || !isAttachedToWindow()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0, travel);
        // One sweep at SPEED. A travel of 920 px takes 920 / 30 ≈ 30.7 s, or 30666 ms.
        animator.setDuration((long) (travel / SPEED * 1000));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE runs the pan back and forth: 0 → travel → 0, forever.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyMatrix();
            }
        });
        animator.start();
    }

    public final void stopPan() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** Scales the image to the view's height and shifts it by the current offset. */
    public final void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicHeight() > 0 && getHeight() > 0) {
            float scale = getHeight() / (float) drawable.getIntrinsicHeight();
            drawMatrix.setScale(scale, scale);
            drawMatrix.postTranslate(-offset, 0);
            setImageMatrix(drawMatrix);
        }
    }
}
