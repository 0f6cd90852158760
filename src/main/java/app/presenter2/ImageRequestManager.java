/*
 * Extends Glide's RequestManager so callers get the app's GlideRequestBuilder and
 * GlideRequestOptions types from its builder methods without casting at each call site. as()
 * constructs each builder from the stored glide and context. The load and asX overrides only cast
 * what the superclass returns. setRequestOptions makes sure default options are always of the
 * app's options type.
 */
package app.presenter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.app.presenter.GlideRequestBuilder;
import com.app.presenter.GlideRequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Narrows the return types of the superclass builders to GlideRequestBuilder. Each cast depends on
 * the superclass actually building its requests through as() below.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(Glide glide, Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public void setRequestOptions(RequestOptions toSet) {
        // Options that are not already GlideRequestOptions get wrapped in a new
        // GlideRequestOptions, so super.setRequestOptions always receives that type.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            GlideRequestOptions options = new GlideRequestOptions();
            // apply copies the given options onto a fresh GlideRequestOptions, so their settings
            // survive under the narrower type.
            super.setRequestOptions(options.apply(toSet));
        }

    }

    /**
     * loadResource, loadFile and loadUri are separate names rather than overrides of load. Each
     * casts the superclass load result for its own model type.
     */
    public GlideRequestBuilder<Drawable> loadResource(Integer model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    public GlideRequestBuilder<Drawable> loadFile(File model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    public GlideRequestBuilder<Drawable> loadUri(Uri model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Builds directly from the glide and context fields. This override is what makes the casts
        // in the other methods hold.
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }
}
