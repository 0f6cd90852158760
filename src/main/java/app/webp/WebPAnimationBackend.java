/*
 * Decodes an animated WebP one frame at a time into pooled ARGB_8888 bitmaps shrunk by sampleSize,
 * and composes each frame according to its blend and dispose settings. The driver moves
 * currentIndex with advance or resetFrameIndex and then calls getCurrentFrame. That method either
 * renders the frame on its own or layers it over previousFrame, the last composed bitmap. Because
 * composition builds on previousFrame, frames must be requested in sequence. After clear, image is
 * null, so any method that reads it throws NullPointerException.
 */
package app.webp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

import animation.AnimationBackend;
import frame.FrameInfo;

import com.facebook.animated.webp.WebPFrame;
import com.facebook.animated.webp.WebPImage;

import java.nio.ByteBuffer;

public class WebPAnimationBackend implements AnimationBackend {
    /**
     * webP图像
     */
    public WebPImage image;
    /**
     * 每帧时延
     */
    public int[] frameDurations;
    /**
     * 记录是否有解码该帧
     */
    public boolean[] frameDecoded;
    /**
     * 帧在画布中的宽度上限
     */
    public int canvasWidth;
    /**
     * 帧在画布中的高度上限
     */
    public int canvasHeight;
    /**
     * bitmap缓存池
     */
    public BitmapPool bitmapPool;
    /**
     * 采样倍数，宽高按此缩小
     */
    public int sampleSize;

    public Bitmap previousFrame;

    public int currentIndex;

    /**
     * The canvas size uses integer division, so a 500x300 image with sampleSize 2 gives a 250x150
     * canvas. A sampleSize of 0 throws ArithmeticException.
     */
    public WebPAnimationBackend(BitmapPool bitmapPool, WebPImage image, int sampleSize) {
        this.bitmapPool = bitmapPool;
        this.image = image;
        this.frameDurations = image.getFrameDurations();
        this.frameDecoded = new boolean[frameDurations.length];
        this.canvasWidth = image.getWidth()/sampleSize;
        this.canvasHeight = image.getHeight()/sampleSize;
        this.sampleSize = sampleSize;
    }

    @Override
    public int getLoopCount() {
        return image.getLoopCount();
    }

    @Override
    public Bitmap getCurrentFrame() {
        // The returned bitmap is also stored as previousFrame and is read again on the next call
        // when the next frame cannot be reused.
        Bitmap dstBmp = bitmapPool.obtain(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        int curFrameIndex = getCurrentFrameIndex();
        //frame的信息
        WebPFrame curWebPFrame = image.getFrame(curFrameIndex);
        // A frame that can be reused is drawn alone on a cleared canvas at its offset and size;
        // otherwise it is layered over the previous composed frame.
        if (canReuseFrame(curFrameIndex)) {
            frameDecoded[curFrameIndex] = true;
            if (isFullFrame(new FrameInfo(image.getFrameInfo(curFrameIndex)))) {
                curWebPFrame.renderFrame(canvasWidth, canvasHeight, dstBmp);
            } else {
                // The pooled bitmap is erased so that everything outside the partial frame's
                // rectangle stays transparent.
                dstBmp.eraseColor(Color.TRANSPARENT);
                // For example, a 200x100 frame at offset (40,20) with sampleSize 2 is rendered at
                // 100x50 and drawn at (20,10).
                int partWidth = curWebPFrame.getWidth()/sampleSize;
                int partHeight = curWebPFrame.getHeight()/sampleSize;
                Bitmap partBMP = bitmapPool.obtain(partWidth, partHeight, Bitmap.Config.ARGB_8888);
                curWebPFrame.renderFrame(partWidth, partHeight, partBMP);
                new Canvas(dstBmp).drawBitmap(partBMP, curWebPFrame.getXOffset()/sampleSize,
                        curWebPFrame.getYOffset()/sampleSize, null);
                bitmapPool.release(partBMP);
            }
            previousFrame = dstBmp;
        }else{
            int tempDstWidth = curWebPFrame.getWidth()/sampleSize;
            int tempDstHeight = curWebPFrame.getHeight()/sampleSize;
            int dstLeft = curWebPFrame.getXOffset()/sampleSize;
            int dstTop = curWebPFrame.getYOffset()/sampleSize;
            Canvas canvas = new Canvas(dstBmp);
            // canReuseFrame is true for index 0, so once frame 0 has been rendered, previousFrame
            // is set before this branch can run.
            canvas.drawBitmap(previousFrame, 0, 0, null);
            FrameInfo prevInfo = new FrameInfo(image.getFrameInfo(curFrameIndex - 1));
            // Disposing to background clears only the previous frame's scaled rectangle before the
            // current frame is drawn over the rest.
            if (prevInfo.disposeMode == FrameInfo.DisposeMode.DISPOSE_TO_BACKGROUND) {
                int prevLeft = prevInfo.xOffset/sampleSize;
                int prevTop = prevInfo.yOffset/sampleSize;
                canvas.save();
                canvas.clipRect(prevLeft, prevTop, prevLeft + prevInfo.width/sampleSize,
                        prevTop + prevInfo.height/sampleSize);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.restore();
            }

            //获取临时的bitmap
            Bitmap tempBMP = bitmapPool.obtain(tempDstWidth, tempDstHeight,
                    Bitmap.Config.ARGB_8888);
            curWebPFrame.renderFrame(tempDstWidth, tempDstHeight, tempBMP);
            canvas.drawBitmap(tempBMP, dstLeft, dstTop, null);
            bitmapPool.release(tempBMP);
            previousFrame = dstBmp;
        }
        // Releases the decoded frame once its pixels are on dstBmp; curWebPFrame is not touched
        // again.
        curWebPFrame.dispose();
        return dstBmp;
    }

    @Override
    public int getCurrentFrameIndex() {
        return currentIndex;
    }

    /**
     * Any index outside 0 to length-1 yields -1 rather than throwing.
     */
    public int getFrameDuration(int frameIndex) {
        if (frameIndex >= 0 && frameIndex < frameDurations.length) {
            return frameDurations[frameIndex];
        } else {
            return -1;
        }
    }

    @Override
    public int getCurrentFrameDuration() {
        // Returns 0 for an image with no frames or after resetFrameIndex has set the index to -1.
        if (frameDurations.length == 0 || currentIndex < 0) {
            return 0;
        }
        return getFrameDuration(currentIndex);
    }

    @Override
    public void advance() {
        // Wraps around, so with 5 frames index 4 becomes 0. An image with zero frames would throw
        // ArithmeticException here.
        currentIndex = (currentIndex + 1) % image.getFrameCount();
    }

    @Override
    public void resetFrameIndex() {
        // After a reset, advance must run before getCurrentFrame, since (-1 + 1) % n brings the
        // index back to 0.
        currentIndex = -1;
    }

    @Override
    public void clear() {
        image.dispose();
        image = null;
    }

    /**
     * The requested config is ignored, and every bitmap is still obtained as ARGB_8888.
     */
    @Override
    public void setBitmapConfig(Bitmap.Config config) {

    }

    @Override
    public int getFrameCount() {
        return image.getFrameCount();
    }

    /**
     * True when the frame needs no earlier content. That holds when it is full-size and not
     * blended, or when the previous frame was full-size and disposed to background. && binds
     * tighter than ||.
     */
    public final boolean canReuseFrame(int index) {
        if (index == 0) {
            return true;
        }
        FrameInfo currFrameInfo, prevFrameInfo;
        currFrameInfo = new FrameInfo(image.getFrameInfo(index));
        prevFrameInfo = new FrameInfo(image.getFrameInfo(index - 1));
        return currFrameInfo.blendMode == FrameInfo.BlendMode.NO_BLEND
                && isFullFrame(currFrameInfo) || prevFrameInfo.disposeMode == FrameInfo.DisposeMode.DISPOSE_TO_BACKGROUND
                && isFullFrame(prevFrameInfo);

    }

    /**
     * Compares the unscaled frame bounds against the unscaled image size, so sampleSize plays no
     * part here.
     */
    public final boolean isFullFrame(FrameInfo frameInfo) {
        return (frameInfo.xOffset == 0 && frameInfo.yOffset == 0
                && image.getHeight() == frameInfo.height
                &&image.getWidth() == frameInfo.width);
    }

    @Override
    public ByteBuffer getBuffer() {
        // Always returns null, since frames are exposed only as bitmaps.
        return null;
    }
}
