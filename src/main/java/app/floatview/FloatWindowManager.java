/*
 * A Builder gathers the view, size, position and move settings, and build turns them into a
 * Window. build first destroys any window under the same tag, registers the new one in the static
 * WINDOWS map and then shows it. Each Window keeps its LayoutParams; moveTo changes them and, once
 * the view is added, pushes them to the window manager. The DragListener and the slide animation
 * move the window only through moveTo.
 */
package app.floatview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Interpolator;

import java.util.HashMap;
import java.util.Map;

/**
 * Small windows that float over the app (and, when asked, over other apps): one per tag. A window
 * has a view, a size and a position (in pixels or as ratios of the screen), and can be dragged; with
 * move type 3 it slides back to the nearer side edge when let go.
 */
public final class FloatWindowManager {

    /**
     * With MOVE_INACTIVE no drag listener is attached; MOVE_ACTIVE lets the window be dragged
     * freely; MOVE_SLIDE lets it be dragged and then animates x to a side edge on release.
     */
    public static final int MOVE_INACTIVE = 1;
    public static final int MOVE_ACTIVE = 2;
    public static final int MOVE_SLIDE = 3;

    /**
     * Shown windows keyed by tag. get, destroy and build touch it only while holding the
     * FloatWindowManager class lock, and get and destroy map a null tag to DEFAULT_TAG.
     */
    public static final Map<String, FloatWindowItem> WINDOWS = new HashMap<String, FloatWindowItem>();
    public static final String DEFAULT_TAG = "default_float_window_tag";

    public static Builder with(Context context) {
        // The application context is used when there is one, so the builder and its window keep no
        // screen's context through this field.
        return new Builder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized FloatWindowItem get(String tag) {
        return WINDOWS.get(tag == null ? DEFAULT_TAG : tag);
    }

    public static synchronized void destroy(String tag) {
        // The entry is removed before dismissing, so a later get no longer returns the dismissed
        // window.
        FloatWindowItem item = WINDOWS.remove(tag == null ? DEFAULT_TAG : tag);
        if (item != null) {
            item.dismiss();
        }
    }

    public static final class Builder {
        public final Context context;
        public View view;
        public SurfaceView surfaceView;
        /**
         * Stays WRAP_CONTENT until a size or ratio setter runs; each setter overwrites the field,
         * so the last call wins.
         */
        public int width = WindowManager.LayoutParams.WRAP_CONTENT;
        public int height = WindowManager.LayoutParams.WRAP_CONTENT;
        /**
         * Pixel offsets from the top-left corner, because the window gravity is START and TOP.
         */
        public int x;
        public int y;
        public int moveType = MOVE_INACTIVE;
        /**
         * Gaps kept from the left and right screen edges when a slide ends.
         */
        public int slideLeftMargin;
        public int slideRightMargin;
        /**
         * Length of the slide animation in milliseconds.
         */
        public long duration = 300;
        public Interpolator interpolator;
        public boolean desktopShow;
        public String tag = DEFAULT_TAG;

        public Builder(Context context) {
            this.context = context;
        }

        public DisplayMetrics metrics() {
            return context.getResources().getDisplayMetrics();
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setSurfaceView(SurfaceView surfaceView) {
            this.surfaceView = surfaceView;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        /** The width as a ratio of the screen width (type 0) or height (any other type). */
        public Builder setWidthRatio(int screenType, float ratio) {
            // Example: screenType 0 on a 1080-pixel-wide screen with ratio 0.5 gives width 540;
            // the cast drops any fraction.
            width = (int) ((screenType == 0 ? metrics().widthPixels : metrics().heightPixels) * ratio);
            return this;
        }

        public Builder setHeightRatio(int screenType, float ratio) {
            height = (int) ((screenType == 0 ? metrics().widthPixels : metrics().heightPixels) * ratio);
            return this;
        }

        public Builder setXRatio(int screenType, float ratio) {
            // Position uses the same base as size, so type 0 with ratio 0.5 puts the window's left
            // edge at mid-screen rather than centering it.
            x = (int) ((screenType == 0 ? metrics().widthPixels : metrics().heightPixels) * ratio);
            return this;
        }

        public Builder setYRatio(int screenType, float ratio) {
            y = (int) ((screenType == 0 ? metrics().widthPixels : metrics().heightPixels) * ratio);
            return this;
        }

        public Builder setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        public Builder setMoveStyle(long duration, Interpolator interpolator) {
            this.duration = duration;
            this.interpolator = interpolator;
            return this;
        }

        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Shows the window; a window already shown under the same tag is replaced. */
        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            // Any earlier window of this tag is dismissed and removed first, and only then does
            // the new one take its map entry.
            destroy(tag);
            Window window = new Window(this);
            synchronized (FloatWindowManager.class) {
                WINDOWS.put(tag, window);
            }
            // show runs outside the lock; if adding the view fails, the window stays in the map
            // but is not showing.
            window.show();
        }
    }

    /** A window added to the window manager. */
    public static final class Window implements FloatWindowItem {
        /**
         * The builder itself is kept, so the view, margins, duration and interpolator are read
         * from it each time they are used.
         */
        public final Builder b;
        public final WindowManager windowManager;
        public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        /**
         * added tracks whether the view is in the window manager, and showing tracks whether it is
         * visible. hide keeps the view added, while dismiss removes it.
         */
        public boolean added;
        public boolean showing;

        public Window(Builder b) {
            this.b = b;
            windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            // From API 26 an overlay window needs TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_PHONE.
            params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            // FLAG_NOT_FOCUSABLE leaves key input to the windows beneath, and
            // FLAG_LAYOUT_NO_LIMITS lets the window sit partly off screen.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = b.width;
            params.height = b.height;
            params.x = b.x;
            params.y = b.y;
            if (b.moveType != MOVE_INACTIVE) {
                // The listener consumes every touch, so a tap reaches the view's click handling
                // only through its performClick call.
                b.view.setOnTouchListener(new DragListener());
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public void show() {
            // When addView throws, show returns early, leaving showing false and the view's
            // visibility unchanged.
            if (!added) {
                try {
                    windowManager.addView(b.view, params);
                    added = true;
                } catch (RuntimeException e) {
                    // without the overlay permission the window cannot be shown
                    return;
                }
            }
            // A window that is already added becomes visible again after hide without being added
            // a second time.
            b.view.setVisibility(View.VISIBLE);
            showing = true;
        }

        @Override
        public void hide() {
            b.view.setVisibility(View.INVISIBLE);
            showing = false;
        }

        @Override
        public View getView() {
            return b.surfaceView != null ? b.surfaceView : b.view;
        }

        @Override
        public void dismiss() {
            showing = false;
            // Failures in removeViewImmediate are swallowed and added is cleared anyway, so a
            // later show adds the view again.
            if (added) {
                try {
                    windowManager.removeViewImmediate(b.view);
                } catch (RuntimeException ignored) {
                }
                added = false;
            }
        }

        /**
         * params keep the position even before the view is added, so the first addView places the
         * window there.
         */
        public void moveTo(int x, int y) {
            params.x = x;
            params.y = y;
            if (added) {
                windowManager.updateViewLayout(b.view, params);
            }
        }

        /** Drags the window; with the slide type it goes to the nearer side edge when let go. */
        public final class DragListener implements View.OnTouchListener {
            /**
             * Raw screen coordinates at touch-down and the window position at that moment. Each
             * move sets the position to start plus the total offset rather than adding small
             * deltas, so truncation does not build up.
             */
            float downX;
            float downY;
            int startX;
            int startY;
            boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        // Moves inside the touch slop are ignored until one goes past it, and
                        // after that every move follows the finger. Example: with slop 16, dx 10
                        // does nothing, while dx 20 moves the window 20 pixels.
                        if (moved || Math.abs(dx) > slop || Math.abs(dy) > slop) {
                            moved = true;
                            moveTo(startX + (int) dx, startY + (int) dy);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (moved && b.moveType == MOVE_SLIDE) {
                            int screenWidth = b.metrics().widthPixels;
                            int width = v.getWidth();
                            // The window's center is compared with the screen's. With a 1080
                            // screen and width 200, x 300 gives a center of 400, which is below
                            // 540, so the window ends at slideLeftMargin. x 500 gives 600, so it
                            // ends at 880 minus slideRightMargin.
                            int endX = params.x + width / 2 < screenWidth / 2 ? b.slideLeftMargin
                                    : screenWidth - width - b.slideRightMargin;
                            // Only x is animated; y keeps its value from the release.
                            ValueAnimator animator = ValueAnimator.ofInt(params.x, endX);
                            animator.setDuration(b.duration);
                            if (b.interpolator != null) {
                                animator.setInterpolator(b.interpolator);
                            }
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    moveTo((Integer) animation.getAnimatedValue(), params.y);
                                }
                            });
                            animator.start();
                        }
                        // Returning true keeps the view's own touch handling from running, so a
                        // press without a drag is turned into a click here.
                        if (!moved) {
                            v.performClick();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        }
    }
}
