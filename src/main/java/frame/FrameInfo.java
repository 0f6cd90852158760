/*
 * Copies one animated frame's offset, size and blend and dispose rules from Fresco's
 * AnimatedDrawableFrameInfo into the app's own immutable fields and enums.
 */
package frame;

import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

/**
 * Where a frame of an animated image lands on the canvas, and how it is blended over the previous
 * frame and disposed of afterwards.
 */
public class FrameInfo {
    public enum BlendMode {
        BLEND_WITH_PREVIOUS, NO_BLEND
    }

    public enum DisposeMode {
        DISPOSE_DO_NOT, DISPOSE_TO_BACKGROUND, DISPOSE_TO_PREVIOUS
    }

    public final int xOffset;
    public final int yOffset;
    public final int width;
    public final int height;
    public final BlendMode blendMode;
    public final DisposeMode disposeMode;

    public FrameInfo(AnimatedDrawableFrameInfo info) {
        xOffset = info.xOffset;
        yOffset = info.yOffset;
        width = info.width;
        height = info.height;
        // Every blend operation other than NO_BLEND maps to BLEND_WITH_PREVIOUS.
        blendMode = info.blendOperation == AnimatedDrawableFrameInfo.BlendOperation.NO_BLEND
                ? BlendMode.NO_BLEND : BlendMode.BLEND_WITH_PREVIOUS;
        switch (info.disposalMethod) {
            case DISPOSE_TO_BACKGROUND:
                disposeMode = DisposeMode.DISPOSE_TO_BACKGROUND;
                break;
            case DISPOSE_TO_PREVIOUS:
                disposeMode = DisposeMode.DISPOSE_TO_PREVIOUS;
                break;
            // Every other disposal method, including do-not-dispose, maps to DISPOSE_DO_NOT, so
            // the final field is assigned on every path.
            default:
                disposeMode = DisposeMode.DISPOSE_DO_NOT;
        }
    }
}
