/*
 * Places points on a sphere of a given radius, rotates them about the X, Y and Z axes, and derives
 * each point's screen position, scale, alpha and color. rebuild spreads the points, rotates them,
 * records the lowest and highest depth, then colors them from that range. updateRotation and
 * addPoint rotate the stored coordinates in place, so each call adds the current angles on top of
 * the last turn. setRotation fills the shared sine and cosine fields that transformPoints reads.
 */
package app.sphere;

import java.util.ArrayList;
import java.util.List;

import cloud.SpherePoint;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.acos;
import static java.lang.Math.cos;
import static java.lang.Math.random;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class SphereLayout {

    public static final float[] GOLD_COLOR = {0.886f, 0.725f, 0.188f, 1.0f};
    public static final float[] GRAY_COLOR = {0.3f, 0.3f, 0.3f, 1.0f};

    public int radius;

    public List<SpherePoint> points;

    public float[] startColor;
    public float[] endColor;

    public float cosZ;
    public float sinZ;
    public float cosY;
    public float sinY;
    public float cosX;
    public float sinX;
    /**
     * These hold the largest and smallest distances seen so far; nothing resets them, so they only
     * widen across calls.
     */
    public float maxProjection = Float.MIN_VALUE;
    public float minProjection = Float.MAX_VALUE;


    public float angleZ = 0;
    public float angleX = 0;
    public float angleY = 0;

    public int maxDepth;
    public int minDepth;


    public SphereLayout(List<SpherePoint> points, int radius, float[] startColor, float[] endColor) {
        this.points = points;
        this.radius = radius;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public SphereLayout(List<SpherePoint> points, int radius) {
        this(points, radius, GOLD_COLOR, GRAY_COLOR);
    }

    public SphereLayout(int radius) {
        this(new ArrayList<SpherePoint>(), radius);
    }

    public SphereLayout() {
        this(3);
    }

    public void updateRotation() {
        // A step runs only when the X or Y angle exceeds 0.1; a Z angle alone leaves the points
        // unmoved.
        if (abs(angleX) > 0.1 || abs(angleY) > 0.1) {
            setRotation(angleX, angleY, angleZ);
            transformPoints();
        }
    }

    public final void scatterPoint(SpherePoint point) {
        double theta = random() * Math.PI;
        double phi = random() * 2 * PI;
        double x = (radius * cos(phi) * sin(theta));
        double y = (radius * sin(phi) * sin(theta));
        double z = (radius * cos(theta));
        // Coordinates are truncated toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
        point.setX((int) x);
        point.setY((int) y);
        point.setZ((int) z);
    }

    public void setStartColor(float[] startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(float[] endColor) {
        this.endColor = endColor;
    }

    public final void applyColor(SpherePoint point) {
        point.setColor(interpolateColor(getDepthRatio(point)));
    }

    public final void transformPoints() {
        for (int i = 0, len = points.size(); i < len; i++) {
            SpherePoint point = points.get(i);
            float x1, y1, z1;
            float x = point.getX();
            float y = point.getY();
            float z = point.getZ();

            //rotate on X axis
            y1 = +cosX * y + -sinX * z;
            z1 = +sinX * y + cosX * z;

            y = y1;
            z = z1;

            //rotate on Y axis
            z1 = -sinY * x + cosY * z;
            x1 = +cosY * x + sinY * z;
            x = x1;
            z = z1;

            //rotate on Z axis
            y1 = +sinZ * x + cosZ * y;
            x1 = +cosZ * x + -sinZ * y;
            x = x1;
            y = y1;
            point.setX(x);
            point.setY(y);
            point.setZ(z);

            // perspective projection
            float distance = 2 * radius + z;
            point.setScreenX(x);
            point.setScreenY(y);
            point.setScale(2f * radius / distance);

            maxProjection = Math.max(maxProjection, distance);
            minProjection = Math.min(minProjection, distance);
            // update alpha according to Z-index
            float projectionRange = maxProjection - minProjection;
            // Alpha uses the range seen up to this point, so early points in a first pass compare
            // against a narrower range; a zero range gives full alpha.
            point.setAlpha(projectionRange == 0 ? 1f : 1f - (distance - minProjection) / projectionRange);
        }
    }

    public void setAngleX(float angleX) {
        this.angleX = angleX;
    }

    public void addPoint(SpherePoint point) {
        // The color is taken before the point gets coordinates, using the depth range of the last
        // rebuild; the transformPoints call after it rotates every stored point again, not just
        // the new one.
        applyColor(point);
        scatterPoint(point);
        points.add(point);
        transformPoints();
    }


    public final void setRotation(float angleX, float angleY, float angleZ) {
        // Angles are in degrees and are converted to radians before the sines and cosines are
        // stored.
        double sineZ = sin(angleZ * (PI / 180));
        sinX = (float) sin(angleX * (PI / 180));
        cosX = (float) cos(angleX * (PI / 180));
        sinY = (float) sin(angleY * (PI / 180));
        cosY = (float) cos(angleY * (PI / 180));
        sinZ = (float) sineZ;
        cosZ = (float) cos(angleZ * (PI / 180));
    }

    public void rebuild(boolean uniform) {

        distributePoints(uniform);
        setRotation(angleX, angleY, angleZ);
        transformPoints();

        // With no points the loop is skipped and these start values stay as they are.
        minDepth = 9999;
        maxDepth = 0;
        for (int i = 0; i < points.size(); i++) {
            int z = points.get(i).getDepth();
            maxDepth = Math.max(maxDepth, z);
            minDepth = Math.min(minDepth, z);
        }

        // Colors are applied only after the range is known, since getDepthRatio reads minDepth and
        // maxDepth.
        for (int i = 0; i < points.size(); i++) {
            SpherePoint point = points.get(i);
            applyColor(point);
        }

    }

    public void clearPoints() {
        points.clear();
    }

    public List<SpherePoint> getPoints() {
        return points;
    }

    public final float getDepthRatio(SpherePoint point) {
        int depth = point.getDepth();
        if (minDepth == maxDepth) {
            return 1f;
        } else {
            // With minDepth 2 and maxDepth 6, a depth of 4 gives (4 - 2) / (6 - 2) = 0.5.
            return ((float) depth - minDepth) / ((float) maxDepth - minDepth);
        }
    }

    public SpherePoint getPoint(int index) {
        return points.get(index);
    }

    public void setAngleY(float angleY) {
        this.angleY = angleY;
    }


    public final void distributePoints(boolean uniform) {
        int count = points.size();
        for (int i = 1; i < count + 1; i++) {
            double phi, theta;
            if (uniform) {
                //固定分布
                phi = acos(-1 + (2.0 * i - 1.0) / count);
                theta = sqrt(count * Math.PI) * phi;
            } else {
                //随机分布
                phi = random() * Math.PI;
                theta = random() * 2 * PI;
            }
            points.get(i - 1).setX((float) (radius * cos(theta) * sin(phi)));
            points.get(i - 1).setY((float) (radius * sin(theta) * sin(phi)));
            points.get(i - 1).setZ((float) (radius * cos(phi)));
        }
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public final float[] interpolateColor(float ratio) {
        float[] color = new float[4];
        // Slot 0 is fixed at 1 and slots 1 to 3 blend the first three components of the start and
        // end colors, so the fourth input component is not read; a ratio of 0 gives the start
        // values and 1 the end values.
        color[0] = 1.0f;
        color[1] = startColor[0] * (1 - ratio) + endColor[0] * ratio;
        color[2] = startColor[1] * (1 - ratio) + endColor[1] * ratio;
        color[3] = startColor[2] * (1 - ratio) + endColor[2] * ratio;
        return color;
    }
}
