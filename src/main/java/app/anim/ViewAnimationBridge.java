/*
 * Emulates per-view translation, scale, rotation, pivot and alpha by attaching a zero-length,
 * fill-after Animation to a view and rebuilding its Transformation from stored fields on every
 * draw. forView caches one bridge per view in a weak map and replaces it when the view's animation
 * has changed. Each geometry setter records the old on-screen bounds, stores the value, then
 * invalidates the union of old and new bounds in the parent. applyMatrix composes rotation about
 * the pivot, then scale about the pivot, then translation.
 */
package app.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * A mirror of API11's {@link android.view.ViewPropertyAnimator}, for the purpose of
 * animating any {@link android.view.View}.
 */
public final class ViewAnimationBridge extends Animation {

    /**
     * Parses the legacy string SDK field; true only below API level 11, where View has no property
     * setters of its own.
     */
    public static final boolean preHoneycomb = Integer.valueOf(Build.VERSION.SDK) < 11;

    /**
     * The name ViewPropertyCompat reads: the bridge is used only where View lacks the properties.
     */
    public static boolean enabled = preHoneycomb;

    /**
     * Keys are held weakly, so a view dropped elsewhere is not kept alive by its cached bridge;
     * the bridge itself refers back only through a WeakReference.
     */
    public static final WeakHashMap<View, ViewAnimationBridge> animations =
            new WeakHashMap<View, ViewAnimationBridge>();

    public float translationY;
    public float translationX;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float pivotX;
    public float pivotY;
    public boolean hasPivot;

    /**
     * Identity defaults: scale 1 and alpha 1 leave the view unchanged until a setter runs.
     */
    public float scaleX = 1, scaleY = 1;
    public float alpha = 1;

    /**
     * Shared by every applyMatrix call; save and restore around each use keep its rotations from
     * accumulating.
     */
    public final Camera camera = new Camera();
    public final WeakReference<View> view;
    /**
     * bounds keeps the area covered before the latest change, captured by updateBounds;
     * invalidRect and matrix are scratch objects reused by invalidateParent and computeBounds.
     */
    public final RectF bounds = new RectF();
    public final RectF invalidRect = new RectF();
    public final Matrix matrix = new Matrix();

    public ViewAnimationBridge(View view) {
        // Zero duration with fill-after makes the animation end at once yet keep applying its
        // transformation on later draws, so the stored fields act as static properties.
        setDuration(0);
        setFillAfter(true);
        // Attaching replaces any animation the view already had, which forView later detects by
        // comparing getAnimation.
        view.setAnimation(this);
        this.view = new WeakReference<View>(view);
    }

    public static ViewAnimationBridge forView(View view) {
        ViewAnimationBridge animation = animations.get(view);
        // A cached bridge is reused only while it is still the view's animation; if setAnimation
        // was called with something else, a fresh bridge is attached, starting from identity
        // values again.
        if (animation == null || animation != view.getAnimation()) {
            animations.put(view, animation = new ViewAnimationBridge(view));
        }
        return animation;
    }

    public static ViewAnimationBridge wrap(View view) {
        return forView(view);
    }

    @Override
    public void applyTransformation(float interpolation, Transformation vTransformation) {
        View v = view.get();
        if (v != null) {
            vTransformation.setAlpha(alpha);
            applyMatrix(vTransformation.getMatrix(), v);
        }
    }

    public final void applyMatrix(Matrix transform, View v) {
        final float viewWidth = v.getWidth();
        final float viewHeight = v.getHeight();
        // Without an explicit pivot the centre is used, e.g. 50,30 for a 100x60 view.
        final float pivotX, pivotY;
        if (hasPivot) {
            pivotX = this.pivotX;
            pivotY = this.pivotY;
        } else {
            pivotX = viewWidth / 2;
            pivotY = viewHeight / 2;
        }
        final float rotationX = this.rotationX;
        final float rotationY = this.rotationY;
        final float rotationZ = this.rotationZ;
        if (rotationX != 0 || rotationY != 0 || rotationZ != 0) {
            Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(-rotationZ);
            // getMatrix writes the camera rotation into transform, replacing its previous
            // contents.
            camera.getMatrix(transform);
            camera.restore();
            // Moving the pivot to the origin first and back afterwards makes the rotation turn
            // about the pivot rather than the top-left corner.
            transform.preTranslate(-pivotX, -pivotY);
            transform.postTranslate(pivotX, pivotY);
        }
        final float scaleX = this.scaleX;
        final float scaleY = this.scaleY;
        if (scaleX != 1 || scaleY != 1) {
            // postScale scales about the origin, so the next translation pulls the pivot back by
            // -pivot*(scale-1): for width 100, pivotX 50, scaleX 2 it is -(0.5)*(200-100) = -50,
            // and the pivot maps 50 → 100 → 50.
            transform.postScale(scaleX, scaleY);
            transform.postTranslate(
                    -(pivotX / viewWidth) * ((scaleX * viewWidth) - viewWidth),
                    -(pivotY / viewHeight) * ((scaleY * viewHeight) - viewHeight));
        }
        // Translation comes last so it is neither scaled nor rotated.
        transform.postTranslate(this.translationX, this.translationY);
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            // Bounds are captured before the value changes so invalidateParent can redraw both
            // where the view was and where it now is.
            updateBounds();
            this.translationX = translationX;
            invalidateParent();
        }
    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            updateBounds();
            this.translationY = translationY;
            invalidateParent();
        }
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            updateBounds();
            this.scaleX = scaleX;
            invalidateParent();
        }
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            updateBounds();
            this.scaleY = scaleY;
            invalidateParent();
        }
    }

    public void setPivotX(float pivotX) {
        // The first pivot call switches to explicit pivots even when the value equals the field;
        // from then on both stored pivots are used, so the axis not yet set keeps its stored
        // value, 0 by default, instead of the centre.
        if (!hasPivot || this.pivotX != pivotX) {
            updateBounds();
            hasPivot = true;
            this.pivotX = pivotX;
            invalidateParent();
        }
    }

    public void setPivotY(float pivotY) {
        if (!hasPivot || this.pivotY != pivotY) {
            updateBounds();
            hasPivot = true;
            this.pivotY = pivotY;
            invalidateParent();
        }
    }

    public void setRotationX(float rotationX) {
        if (this.rotationX != rotationX) {
            updateBounds();
            this.rotationX = rotationX;
            invalidateParent();
        }
    }

    public void setRotationY(float rotationY) {
        if (this.rotationY != rotationY) {
            updateBounds();
            this.rotationY = rotationY;
            invalidateParent();
        }
    }

    public void setRotationZ(float rotationZ) {
        if (this.rotationZ != rotationZ) {
            updateBounds();
            this.rotationZ = rotationZ;
            invalidateParent();
        }
    }

    public void setAlpha(float alpha) {
        // Alpha changes no geometry, so only the view itself is invalidated and bounds are left
        // untouched.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            View v = view.get();
            if (v != null) {
                v.invalidate();
            }
        }
    }

    public final void updateBounds() {
        View v = view.get();
        if (v != null) {
            computeBounds(bounds, v);
        }
    }

    public final void computeBounds(RectF rect, View v) {
        // Starts from the view's local rectangle, maps it through the current transform and
        // offsets by left and top, giving parent coordinates.
        rect.set(0, 0, v.getWidth(), v.getHeight());
        Matrix matrix = this.matrix;
        matrix.reset();
        applyMatrix(matrix, v);
        matrix.mapRect(rect);
        rect.offset(v.getLeft(), v.getTop());

        // The swaps keep left ≤ right and top ≤ bottom so the rectangle stays usable for union and
        // invalidation.
        if (rect.right < rect.left) {
            float f = rect.right;
            rect.right = rect.left;
            rect.left = f;
        }
        if (rect.bottom < rect.top) {
            float f = rect.top;
            rect.top = rect.bottom;
            rect.bottom = f;
        }
    }

    public final void invalidateParent() {
        View v = view.get();
        // The parent is cast to View, so the view must sit in a View parent for this branch to
        // run.
        if (v != null && v.getParent() != null) {
            final RectF invalidRect = this.invalidRect;
            computeBounds(invalidRect, v);
            // Unioning with the bounds from updateBounds covers both old and new positions; floor
            // and ceil then widen fractional edges outward to whole pixels.
            invalidRect.union(bounds);
            ((View) v.getParent()).invalidate(
                    (int) Math.floor(invalidRect.left),
                    (int) Math.floor(invalidRect.top),
                    (int) Math.ceil(invalidRect.right),
                    (int) Math.ceil(invalidRect.bottom));
        }
    }
}
