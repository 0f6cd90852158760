/*
 * Shows the frames an AnimationBackend composes and moves through them on the drawable's own
 * schedule. start() posts run() after the current frame's duration, and each run() advances the
 * backend, repaints and schedules itself again until the loop count is used up. When a different
 * bitmap replaces the shown one, the old one goes back to the bitmap pool, and release() returns
 * the last one. Visibility changes stop playback or restart it.
 */
package decoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import animation.AnimationBackend;
import app.webp.BitmapPool;

/**
 * Plays the frames an AnimationBackend composes: each frame is drawn over the bounds and stays for
 * its own duration; the animation repeats as often as the image's loop count says (0 for ever).
 */
public class AnimatedFrameDrawable extends Drawable implements Animatable, Runnable {
    public final AnimationBackend backend;
    public final BitmapPool bitmapPool;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    /**
     * The bitmap drawn now; it belongs to the drawable until it is replaced or handed back by
     * release(), which sets it to null.
     */
    public Bitmap currentFrame;
    public boolean running;
    /**
     * Counts the passes that reached the last frame since the last start(); it is compared with
     * the backend's loop count.
     */
    public int loopsDone;

    public AnimatedFrameDrawable(AnimationBackend backend, BitmapPool bitmapPool) {
        this.backend = backend;
        this.bitmapPool = bitmapPool;
        backend.resetFrameIndex();
        // A frame is shown at once so getIntrinsicWidth and getIntrinsicHeight return a real size
        // before playback starts instead of -1.
        showNextFrame();
    }

    public final void showNextFrame() {
        backend.advance();
        Bitmap frame = backend.getCurrentFrame();
        // The backend may return the same bitmap again; releasing it then would put the bitmap
        // still on screen into the pool.
        if (currentFrame != null && currentFrame != frame) {
            bitmapPool.release(currentFrame);
        }
        currentFrame = frame;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing a recycled bitmap throws, so a frame that was recycled, for example through the
        // pool, is skipped.
        if (currentFrame != null && !currentFrame.isRecycled()) {
            canvas.drawBitmap(currentFrame, null, getBounds(), paint);
        }
    }

    @Override
    public void start() {
        // With zero or one frame there is nothing to animate: nothing is scheduled and isRunning()
        // stays false.
        if (running || backend.getFrameCount() <= 1) {
            return;
        }
        running = true;
        loopsDone = 0;
        // The first frame change comes after the shown frame has been up for its own duration.
        scheduleSelf(this, SystemClock.uptimeMillis() + backend.getCurrentFrameDuration());
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) {
            return;
        }
        // Example with 3 frames and loop count 2: at index 2 loopsDone becomes 1 and playback goes
        // on; at index 2 again it becomes 2 and playback stops on the last frame. A loop count of
        // 0 never stops.
        if (backend.getCurrentFrameIndex() == backend.getFrameCount() - 1) {
            loopsDone++;
            if (backend.getLoopCount() > 0 && loopsDone >= backend.getLoopCount()) {
                // No unscheduleSelf is needed because this tick does not schedule another one.
                running = false;
                return;
            }
        }
        showNextFrame();
        // The delay is the duration of the frame just shown.
        scheduleSelf(this, SystemClock.uptimeMillis() + backend.getCurrentFrameDuration());
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // Hiding always stops playback. Showing restarts it only when asked to or when visibility
        // actually changed, and start() ignores calls while already running.
        if (!visible) {
            stop();
        } else if (restart || changed) {
            start();
        }
        return changed;
    }

    /**
     * Frees the decoded image and gives the shown frame back to the pool.
     */
    public void release() {
        backend.clear();
        if (currentFrame != null) {
            bitmapPool.release(currentFrame);
            currentFrame = null;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return currentFrame != null ? currentFrame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return currentFrame != null ? currentFrame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
