package app.presenter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.app.presenter.GlideRequestBuilder;
import com.app.presenter.GlideRequestOptions;

import java.io.File;

/**
 * Narrows the return types of the superclass builders to GlideRequestBuilder. Each cast depends on
 * the superclass actually building its requests through lv() below.
 */
public class ImageRequestManager extends au.ih_2 {

    public ImageRequestManager(au.zg_2 glide, cw.ih_2 lifecycle,
                               cw.yt_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequestBuilder<Drawable> ob() {
        return (GlideRequestBuilder<Drawable>) super.ob();
    }

    @Override
    public void fa(kf.tx_2 toSet) {
        // Options that are not already GlideRequestOptions get wrapped in a new
        // GlideRequestOptions, so super.fa always receives that type.
        if (toSet instanceof GlideRequestOptions) {
            super.fa(toSet);
        } else {
            GlideRequestOptions options = new GlideRequestOptions();
            super.fa(options.lv(toSet));
        }

    }

    public GlideRequestBuilder<Drawable> loadResource(Integer model) {
        return (GlideRequestBuilder<Drawable>) super.kv(model);
    }

    @Override
    public GlideRequestBuilder<Bitmap> ou() {
        return (GlideRequestBuilder<Bitmap>) super.ou();
    }

    public GlideRequestBuilder<Drawable> loadFile(File model) {
        return (GlideRequestBuilder<Drawable>) super.ym(model);
    }

    public GlideRequestBuilder<Drawable> loadUri(Uri model) {
        return (GlideRequestBuilder<Drawable>) super.dj(model);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> lv(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(this.lv, this, resourceClass, this.ou);
    }

    @Override
    public GlideRequestBuilder<sa.ou_2> wg() {
        return (GlideRequestBuilder<sa.ou_2>) super.wg();
    }

    @Override
    public GlideRequestBuilder<Drawable> xm(String model) {
        return (GlideRequestBuilder<Drawable>) super.xm(model);
    }
}
