package size;

import app.util.Preconditions;

/**
 * 尺寸坐标
 * Width and height must both be positive.
 */
public class PositiveSize {

    /**
     * Both checks run before anything else, so a zero or negative width or height makes
     * construction fail at once.
     */
    public PositiveSize(int width, int height) {
        Preconditions.checkArgument(width > 0);
        Preconditions.checkArgument(height > 0);
        new Object() {
        };
    }
}
