/*
 * setPaths parses each SVG path string, skips empty or unparsable ones and keeps the union of
 * their bounds; getWidth and getHeight round that union up. draw maps the union onto the rectangle
 * given to setBounds, scaling each axis on its own, so the aspect ratio is not kept. Paths are
 * filled, anti-aliased, with the colour set in the constructor, in the order given.
 */
package bj;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills SVG path data strings, scaled from their own extent into the bounds; its natural size is
 * the extent of the paths.
 */
public class PathDrawer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<Path> paths = new ArrayList<>();
    public final RectF pathBounds = new RectF();
    public final Rect bounds = new Rect();

    public PathDrawer() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFAAAAAA);
    }

    public void setPaths(String... data) {
        paths.clear();
        // Cleared up front so that a null or all-empty input leaves no paths and empty bounds,
        // which draw then skips.
        pathBounds.setEmpty();
        if (data == null) {
            return;
        }
        RectF one = new RectF();
        for (String d : data) {
            if (d == null || d.isEmpty()) {
                continue;
            }
            Path path = PathParser.createPathFromPathData(d);
            if (path == null) {
                continue;
            }
            path.computeBounds(one, true);
            // The first kept path replaces the empty bounds, and each later path is unioned in.
            if (paths.isEmpty()) {
                pathBounds.set(one);
            } else {
                pathBounds.union(one);
            }
            paths.add(path);
        }
    }


    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    public int getWidth() {
        // Rounded up: a union 23.2 units wide reports 24.
        return (int) Math.ceil(pathBounds.width());
    }

    public int getHeight() {
        return (int) Math.ceil(pathBounds.height());
    }

    public void draw(Canvas canvas) {
        // A zero width or height would divide by zero in the scale below, so a set of paths with
        // no area, such as one straight horizontal line, draws nothing.
        if (paths.isEmpty() || pathBounds.width() <= 0 || pathBounds.height() <= 0 || bounds.isEmpty()) {
            return;
        }
        int save = canvas.save();
        // The order matters: move to the target, scale, then shift the path origin, so the point
        // (pathBounds.left, pathBounds.top) lands on the target's top-left corner. For example,
        // paths 24 wide drawn into bounds 48 wide scale by 2.
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(bounds.width() / pathBounds.width(), bounds.height() / pathBounds.height());
        canvas.translate(-pathBounds.left, -pathBounds.top);
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
        // restoreToCount undoes all three transforms, leaving the caller's canvas as it was.
        canvas.restoreToCount(save);
    }
}
