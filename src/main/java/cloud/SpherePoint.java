package cloud;

/**
 * A point on the rotating sphere: its position in space, where and how big it shows on screen,
 * its alpha and colour (ARGB floats), and its depth (the weight that picks its colour).
 */
public class SpherePoint {
    public float x, y, z;
    public float screenX, screenY;
    /**
     * Scale and alpha start at 1, so a point that has not been projected yet draws at full size
     * and fully opaque.
     */
    public float scale = 1f;
    public float alpha = 1f;
    /**
     * Null until setColor is called; readers of getColor must allow for that.
     */
    public float[] color;
    public int depth;

    public SpherePoint() {
        // A point made this way has depth 0.
        this(0);
    }

    public SpherePoint(int depth) {
        this.depth = depth;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public float getScreenX() {
        return screenX;
    }

    public void setScreenX(float screenX) {
        this.screenX = screenX;
    }

    public float getScreenY() {
        return screenY;
    }

    public void setScreenY(float screenY) {
        this.screenY = screenY;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float[] getColor() {
        return color;
    }

    public void setColor(float[] color) {
        this.color = color;
    }

    public int getDepth() {
        return depth;
    }
}
