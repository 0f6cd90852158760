/*
 * Maps a rectangle from a descendant view's coordinates into those of an ancestor view group. It
 * builds one matrix from the ancestor downward that applies each view's position, scroll offset
 * and own transform. The matrix and float rectangle are kept per thread and reused, so after the
 * first call on a thread no new ones are created.
 */
package graph;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewCoordinates {
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

    public ViewCoordinates() {
    }

    public static void getDescendantRect(ViewGroup coordinateRoot, View descendantRoot, Rect rect) {
        rect.set(0, 0, descendantRoot.getWidth(), descendantRoot.getHeight());
        mapRectToAncestor(coordinateRoot, descendantRoot, rect);
    }

    public static void mapRectToAncestor(ViewGroup coordinateRoot, View viewRoot, Rect rect) {
        Matrix m = matrixCache.get();
        if (m == null) {
            m = new Matrix();
            matrixCache.set(m);
        } else {
            m.reset();
        }

        concatParentMatrix(coordinateRoot, viewRoot, m);
        RectF rectFrame = rectCache.get();
        if (rectFrame == null) {
            rectFrame = new RectF();
            rectCache.set(rectFrame);
        }

        rectFrame.set(rect);
        m.mapRect(rectFrame);
        // Adding 0.5 before the int cast rounds non-negative edges to the nearest pixel, so 12.6
        // becomes 13.
        rect.set((int)(rectFrame.left + 0.5F), (int)(rectFrame.top + 0.5F), (int)(rectFrame.right + 0.5F), (int)(rectFrame.bottom + 0.5F));
    }

    public static void concatParentMatrix(ViewParent coordinateRoot, View viewRoot, Matrix matrix) {
        ViewParent parent = viewRoot.getParent();
        if (parent instanceof View && parent != coordinateRoot) {
            View parentView = (View)parent;
            // Recursion reaches the view just below coordinateRoot first, so each pre-operation
            // stacks outward from viewRoot. For example, take a view at (10, 20) inside a parent
            // at (5, 0) that is scrolled down by 8 and sits directly in the root. The view's
            // corner (0, 0) maps to (15, 12).
            concatParentMatrix(coordinateRoot, parentView, matrix);
            matrix.preTranslate((float)(-parentView.getScrollX()), (float)(-parentView.getScrollY()));
        }

        matrix.preTranslate((float)viewRoot.getLeft(), (float)viewRoot.getTop());
        if (!viewRoot.getMatrix().isIdentity()) {
            matrix.preConcat(viewRoot.getMatrix());
        }

    }
}
