/*
 * Float helpers for 2D geometry and animation: straight-line distance, the farthest corner of a
 * rectangle from a point, a threshold test and linear interpolation. maxCornerDistance measures
 * the point to all four corners with distance and picks the largest through maxOfFour.
 */
package app.geometry;

public final class GeometryUtil {

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float maxCornerDistance(float centerX, float centerY, float left, float top, float right, float bottom) {
        float topLeft = distance(centerX, centerY, left, top);
        float topRight = distance(centerX, centerY, right, top);
        float bottomRight = distance(centerX, centerY, right, bottom);
        float bottomLeft = distance(centerX, centerY, left, bottom);
        return maxOfFour(topLeft, topRight, bottomRight, bottomLeft);
    }

    public static boolean reachesTarget(float current, float increment, float target) {
        return current + increment >= target;
    }

    public static float lerp(float start, float end, float progress) {
        // Progress 0 gives start and 1 gives end, for example lerp(10, 20, 0.25) = 7.5 + 5 = 12.5;
        // values outside 0..1 extrapolate past the ends.
        return start * (1f - progress) + end * progress;
    }

    /**
     * Strict comparisons send ties to a later argument, for example (5, 5, 1, 1) returns b, which
     * has the same value, so the result is always the largest of the four.
     */
    public static float maxOfFour(float a, float b, float c, float d) {
        if (a > b && a > c && a > d) {
            return a;
        }
        if (b > c && b > d) {
            return b;
        }
        if (c > d) {
            return c;
        }
        return d;
    }
}
