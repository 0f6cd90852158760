package app.image;

import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;

/**
 * Receives an image loaded for a view: the loaded resource, a failed load, or the view's image
 * being cleared (Glide's view target).
 */
public abstract class ImageCallback<T extends View, Z> extends CustomViewTarget<T, Z> {

    /**
     * The view is the target the image is loaded into.
     */
    public ImageCallback(T view) {
        super(view);
    }
}
