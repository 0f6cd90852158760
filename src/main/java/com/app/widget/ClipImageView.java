/*
 * Image view for cropping: the picture is panned and zoomed under a fixed, centered clip box, and
 * cropBitmap cuts that box out of the rendered view. The transform is baseMatrix, set once by
 * initImage on the first global layout that has a drawable, followed by suppMatrix, which drags,
 * pinches, double taps and zoomIn/zoomOut change. Each change goes through updateImageMatrix,
 * which first runs centerImage so the image keeps covering the clip box, then applies base and
 * supp. ZoomRunnable animates scale changes frame by frame through postFrame.
 */
package com.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ClipImageView extends ImageView implements View.OnTouchListener,

        ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Height-to-width ratio of the clip box, read only by initImage, so setBili must come before
     * the first layout that has a drawable.
     */
    public float ratio;
    public int clipWidth;
    public int clipHeight;
    /**
     * Lower bound for pinching and the double-tap wrap target; initImage overwrites it.
     */
    public float minScale = 0.4f;
    public float midScale = 2f;
    public float maxScale = 4f;
    /**
     * Initial fit and centering of the drawable in view coordinates, built once by initImage.
     */
    public final Matrix baseMatrix = new Matrix();
    public final Matrix displayMatrix = new Matrix();
    /**
     * User zoom and pan, applied after baseMatrix; getScale reads its x scale.
     */
    public final Matrix suppMatrix = new Matrix();
    /**
     * Reused output of getDisplayRect, so each call overwrites what the previous caller received.
     */
    public final RectF displayRect = new RectF();
    public final float[] matrixValues = new float[9];
    public boolean initialized;
    /**
     * currentScale, zoomInScale and zoomOutScale track only the zoomIn/zoomOut button steps; pinch
     * and double tap never update them.
     */
    public float currentScale = 1;
    public GestureHandler gestureHandler;
    public float zoomInScale = 1.1f;
    public float zoomOutScale = 0.9f;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context ctx, AttributeSet attrs, int defStyle) {

        super(ctx, attrs, defStyle);

        ratio = 1;

        super.setScaleType(ScaleType.MATRIX);

        setOnTouchListener(this);

        gestureHandler = new GestureHandler(ctx);

    }

    /**
     * 裁剪图像
     */
    public Bitmap cropBitmap() {
        System.gc();
        Bitmap newBitmap = null;
        try {
            // Draws the whole view into an RGB_565 bitmap, then copies the clipWidth by clipHeight
            // box centered in it. Example: a 1080 by 1920 view with a 980 box copies from (50,
            // 470). Any Exception, such as a zero clip size before initImage has run, leaves the
            // result null.
            Bitmap screenShot = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(screenShot);
            this.draw(canvas);
            newBitmap = Bitmap.createBitmap(screenShot, (getWidth() - clipWidth) / 2, (getHeight() - clipHeight) / 2, clipWidth,
                    clipHeight);
            screenShot.recycle();
        } catch (Exception e) {
            System.gc();
        }
        return newBitmap;
    }

    /**
     * 缩小
     */
    public void zoomOut() {
        // Targets go 0.9, then 0.81, which fails this check, so two zoomOut calls in a row animate
        // only once. zoomIn sets zoomOutScale back to the scale it reads.
        if (zoomOutScale < 0.9f) {
            return;
        }
        currentScale = getScale();
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        // Animates around the view center from the current supp scale to zoomOutScale, then shifts
        // the steps. Example: at scale 1 the target is 0.9, zoomInScale becomes 1 and zoomOutScale
        // becomes 0.81.
        post(new ZoomRunnable(currentScale, zoomOutScale, centerX, centerY));
        zoomInScale = currentScale;
        currentScale = zoomOutScale;
        zoomOutScale = currentScale * 0.9f;
    }

    public Matrix getDisplayMatrix() {
        // Rebuilt into the shared displayMatrix on each call, with base first and then supp, so
        // user zoom and pan act in view coordinates after the initial fit.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public final float getScale() {
        // The x scale of suppMatrix is the zoom relative to the base fit. It is valid because only
        // scales and translations are ever applied to that matrix.
        suppMatrix.getValues(matrixValues);
        return matrixValues[0];
    }

    /**
     * 放大
     */
    public void zoomIn() {
        // Each step multiplies the target by 1.1: 1.1, 1.21, up to about 1.949, after which 2.14
        // fails this check. From a fresh start with no zoomOut in between, that gives seven steps.
        if (zoomInScale > 2) {
            return;
        }
        currentScale = getScale();
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        post(new ZoomRunnable(currentScale, zoomInScale, centerX, centerY));
        zoomOutScale = currentScale;
        currentScale = zoomInScale;
        zoomInScale = currentScale * 1.1f;
    }

    public final void centerImage() {
        // Keeps the image covering the clip box: any image edge that has moved inside the box is
        // pushed back to the box edge by translating suppMatrix.
        RectF rect = getDisplayRect(getDisplayMatrix());
        if (rect == null) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float deltaX = 0, deltaY = 0;
        // Example: a view height of 1000 and a clipHeight of 600 put the box at 200 to 800, and an
        // image top at 250 gives deltaY -50.
        if (rect.top > (viewHeight - clipHeight) / 2) {
            deltaY = (viewHeight - clipHeight) / 2 - rect.top;
        }

        // Checked after the top, so for an image shorter than the box this bottom alignment wins;
        // the same holds for right over left.
        if (rect.bottom < (viewHeight + clipHeight) / 2) {
            deltaY = (viewHeight + clipHeight) / 2 - rect.bottom;
        }

        if (rect.left > (viewWidth - clipWidth) / 2) {
            deltaX = (viewWidth - clipWidth) / 2 - rect.left;
        }

        if (rect.right < (viewWidth + clipWidth) / 2) {
            deltaX = (viewWidth + clipWidth) / 2 - rect.right;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    public final RectF getDisplayRect(Matrix matrix) {
        Drawable drawable = getDrawable();
        // Maps the drawable's intrinsic bounds through the given matrix into view coordinates; the
        // result is null when there is no drawable.
        if (null != drawable) {
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(displayRect);
            return displayRect;
        }
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so layout callbacks arrive only while the
        // view is in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // initialized is set only when initImage finds a drawable, so layouts keep retrying until
        // one is present; a drawable set after that is not refitted.
        if (initialized) {
            return;
        }
        initImage();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // handleTouch returns true on every path, so this view consumes every touch event.
        return gestureHandler.handleTouch(event);
    }

    public final void updateImageMatrix() {
        // centerImage runs first so the matrix that gets applied already keeps the clip box
        // covered.
        centerImage();
        setImageMatrix(getDisplayMatrix());
    }

    /**
     * One animation step per frame: scales suppMatrix by a fixed factor about the focus point and
     * reposts itself until the scale passes the target. A final correcting scale then lands it
     * exactly on the target.
     */
    public class ZoomRunnable implements Runnable {

        public final float stepFactor;
        public final float targetScale;
        public final float focusX;
        public final float focusY;

        public ZoomRunnable(float startScale, float targetScale, float focusX, float focusY) {

            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            // Equal start and target pick 0.93, which takes one step down and then corrects
            // straight back.
            stepFactor = startScale < targetScale ? 1.07f : 0.93f;
        }

        @Override
        public void run() {

            suppMatrix.postScale(stepFactor, stepFactor, focusX, focusY);
            updateImageMatrix();
            final float scale = getScale();
            if ((stepFactor > 1f && scale < targetScale) || (stepFactor < 1f && targetScale < scale)) {

                postFrame(ClipImageView.this, this);
            } else {

                // Example: from 1 toward 1.1 the steps give 1.07 and then 1.1449, which passes the
                // target, so this scales by 1.1/1.1449, about 0.961.
                final float fixFactor = targetScale / scale;
                suppMatrix.postScale(fixFactor, fixFactor, focusX, focusY);
                updateImageMatrix();
            }
        }
    }

    /**
     * Turns raw touches into drag, pinch and double-tap changes on suppMatrix. Between events,
     * drag state lives in the last focus point, the pointer count and isDragging.
     */
    public class GestureHandler extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        public final ScaleGestureDetector scaleDetector;
        public final GestureDetector gestureDetector;
        public final float touchSlop;
        public float lastFocusX;
        public float lastFocusY;
        public float lastPointerCount;
        public VelocityTracker velocityTracker;
        public boolean isDragging;

        public GestureHandler(Context context) {
            scaleDetector = new ScaleGestureDetector(context, this);
            gestureDetector = new GestureDetector(context, this);
            gestureDetector.setOnDoubleTapListener(this);

            final ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
        }

        public boolean handleTouch(MotionEvent ev) {

            // When the gesture detector reports an event as handled, such as a double tap, pinch
            // and drag handling are skipped for that event.
            if (gestureDetector.onTouchEvent(ev)) {
                return true;
            }
            scaleDetector.onTouchEvent(ev);
            final int pointerCount = ev.getPointerCount();
            float focusX = 0;
            float focusY = 0;
            // The focus is the mean of all pointer positions, so a two-finger drag moves by their
            // midpoint.
            for (int i = 0; i < pointerCount; i++) {
                focusX += ev.getX(i);
                focusY += ev.getY(i);
            }
            focusX /= pointerCount;
            focusY /= pointerCount;

            // Adding or lifting a finger moves the mean, so the baseline is reset here to keep the
            // image from jumping by that shift.
            if (pointerCount != lastPointerCount) {
                isDragging = false;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                lastFocusX = focusX;
                lastFocusY = focusY;
            }

            lastPointerCount = pointerCount;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }

                    lastFocusX = focusX;
                    lastFocusY = focusY;
                    isDragging = false;
                    break;

                case MotionEvent.ACTION_MOVE:

                    final float dx = focusX - lastFocusX;
                    final float dy = focusY - lastFocusY;
                    // Dragging starts only once the focus has moved touchSlop from the baseline.
                    // After that, each move translates by the change since the last event.
                    if (!isDragging) {
                        isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                    }
                    if (isDragging) {
                        if (getDrawable() != null) {
                            suppMatrix.postTranslate(dx, dy);
                            updateImageMatrix();
                        }
                        lastFocusX = focusX;
                        lastFocusY = focusY;

                        if (velocityTracker != null) {
                            velocityTracker.addMovement(ev);
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Zero makes the next event's pointer count differ, so that event resets the
                    // baseline.
                    lastPointerCount = 0;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            try {
                float scale = getScale();
                float x = getWidth() / 2;
                float y = getHeight() / 2;
                // Cycles the zoom about the view center: below midScale goes to midScale, from
                // midScale up to maxScale goes to maxScale, and at or above maxScale goes to
                // minScale. With the defaults, 1 goes to 2, 2 goes to 4, and 4 goes to minScale.
                if (scale < midScale) {
                    post(new ZoomRunnable(scale, midScale, x, y));
                } else if (scale >= midScale && scale < maxScale) {
                    post(new ZoomRunnable(scale, maxScale, x, y));
                } else {
                    post(new ZoomRunnable(scale, minScale, x, y));
                }
            } catch (Exception e2) {

            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = getScale();
            float scaleFactor = detector.getScaleFactor();
            if (getDrawable() != null) {
                // Clamps the factor so the result stays within minScale and maxScale. Example: at
                // 3.8, a factor of 1.1 would give 4.18, so it becomes 4/3.8, about 1.053. Scaling
                // is about the view center, not the pinch focus.
                if ((scale * scaleFactor) < minScale) {
                    scaleFactor = minScale / scale;
                }
                if ((scale * scaleFactor) > maxScale) {
                    scaleFactor = maxScale / scale;
                }
                suppMatrix.postScale(scaleFactor, scaleFactor, getWidth() / 2, getHeight() / 2);

                updateImageMatrix();
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {

            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }

    }

    /**
     * 设置比例
     */
    public void setBili(float bili) {
        // Only changes ratio, which affects the clip box only if set before initImage runs.
        this.ratio = bili;
    }

    public final void postFrame(View target, Runnable runnable) {
        // From API 16 the step runs on the next animation frame; older levels wait 16 ms, about
        // one frame at 60 Hz.
        if (Build.VERSION.SDK_INT >= 16) {
            target.postOnAnimation(runnable);
        } else {
            target.postDelayed(runnable, 16);
        }
    }

    public final void initImage() {
        super.setScaleType(ScaleType.MATRIX);
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // The clip box is the view width less 50 pixels on each side, matching ClipView's mask,
        // and ratio times that width tall. Example: a 1080-wide view gives clipWidth 980, and
        // ratio 1 gives clipHeight 980.
        clipWidth = (int) (viewWidth - 50 * 2);
        clipHeight = (int) (clipWidth * ratio);

        float widthScale = clipWidth / (float) drawableWidth;
        float heightScale = clipHeight / (float) drawableHeight;
        // minScale starts as the larger of the two box-to-image ratios, in drawable pixels.
        minScale = (widthScale >= heightScale) ? widthScale : heightScale;
        float scale = 1.0f;
        // baseMatrix scales the image up only when it is narrower than the box (portrait) or
        // shorter than the box (landscape or square), filling that side; minScale then becomes 1.
        // Example: a 500 by 800 image in a 980 box scales by 1.96.
        if (drawableWidth < drawableHeight) {
            if (drawableWidth < clipWidth) {
                baseMatrix.reset();
                scale = clipWidth / (float) drawableWidth;
                baseMatrix.postScale(scale, scale);
                minScale = 1.0f;
            }
        } else {
            if (drawableHeight < clipHeight) {
                baseMatrix.reset();
                scale = clipHeight / (float) drawableHeight;
                baseMatrix.postScale(scale, scale);
                minScale = 1.0f;
            }
        }
        // Centers the scaled image in the view; with the example above, deltaX is (1080 - 980) / 2
        // = 50.
        float deltaX = (viewWidth - drawableWidth * scale) / 2;
        float deltaY = (viewHeight - drawableHeight * scale) / 2;
        baseMatrix.postTranslate(deltaX, deltaY);
        resetSuppMatrix();
        initialized = true;
    }

    public final void resetSuppMatrix() {
        if (suppMatrix == null) {
            return;
        }
        // Clears user zoom and pan and shows the base fit alone, without the centerImage clamp.
        suppMatrix.reset();
        setImageMatrix(getDisplayMatrix());
    }

}
