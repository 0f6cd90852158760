package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Map;

/**
 * Stand-in for the SVGA animation player's drawable (SVGAPlayer's SVGADrawable). The real one draws
 * the animation's vector frames; this plain stand-in draws the images it holds (the dynamic
 * entity's images over the animation's own), stretched over its bounds, and keeps the current
 * frame that the player advances.
 */
public class SVGADrawable extends Drawable {
    public final SVGAVideoEntity videoItem;
    public final SVGADynamicEntity dynamicItem;
    public int currentFrame;
    public boolean cleared;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    public void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // currentFrame only makes setCurrentFrame ask for a redraw, and draw never reads it, so
        // every frame looks the same, while the real drawable renders each frame's sprites.
        if (cleared || videoItem == null) {
            return;
        }
        Rect bounds = getBounds();
        for (Bitmap bitmap : videoItem.images.values()) {
            drawBitmap(canvas, bitmap, bounds);
        }
        if (dynamicItem != null) {
            for (Map.Entry<String, Bitmap> e : dynamicItem.getDynamicImages().entrySet()) {
                drawBitmap(canvas, e.getValue(), bounds);
            }
        }
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap, Rect bounds) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return videoItem == null ? -1 : (int) videoItem.getVideoSize().getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return videoItem == null ? -1 : (int) videoItem.getVideoSize().getHeight();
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
