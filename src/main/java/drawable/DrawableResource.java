/*
 * Wraps a Drawable as a Glide resource that reports a byte size from its intrinsic dimensions and
 * frees nothing on recycle.
 */
package drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableResource extends DrawableResourceBase<Drawable> {

    public DrawableResource(Drawable drawable) {
        super(drawable);
    }

    public static Resource<Drawable> wrap(Drawable drawable) {
        return drawable != null ? new DrawableResource(drawable) : null;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Assumes four bytes per pixel, so 100x50 gives 20000. A side with no intrinsic size is
        // -1, so -1 by 50 gives -200, which becomes 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
