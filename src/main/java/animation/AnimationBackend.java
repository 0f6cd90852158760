package animation;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Decodes the frames of an animated image one after another, for a player that draws them.
 */
public interface AnimationBackend {

    /** How many times the animation plays; 0 for ever. */
    int getLoopCount();

    /** The composed bitmap of the current frame. */
    Bitmap getCurrentFrame();

    int getCurrentFrameIndex();

    /** How long the current frame stays, in milliseconds. */
    int getCurrentFrameDuration();

    /** Moves to the next frame, back to the first after the last. */
    void advance();

    /** Goes back to before the first frame. */
    void resetFrameIndex();

    /** Frees the decoded image. */
    void clear();

    void setBitmapConfig(Bitmap.Config config);

    /**
     * The number of frames in one loop.
     */
    int getFrameCount();

    /** The encoded image, when the backend keeps it. */
    ByteBuffer getBuffer();
}
