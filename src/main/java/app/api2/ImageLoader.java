/*
 * Routes every image display in the app through Glide's generated GlideApp, using one shared
 * instance whose appContext must be set by init before anything loads. Until then, methods that
 * only display return silently, while preloadImage reports false and fetchBitmap reports null to
 * their callbacks. A static defaultPlaceholder is shared by all callers, and every getInstance
 * call rewrites it. loadImage builds its request step by step, choosing the source from the url
 * prefix, then caching by the fromNetwork flag, then cropping and rounding. The smaller methods
 * load resources, files, content Uris or raw bitmaps.
 */
package app.api2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.model.net.RequestDataCallback;
import com.app.presenter.GlideApp;
import com.app.presenter.GlideRequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * 图片加载类
 */
public class ImageLoader implements app.api.ImageLoader {

    /**
     * Set by init and returned by getBaseUrl; none of the loading methods here read it.
     */
    public String baseUrl;
    /**
     * Only the first non-null context given to init is kept. Later init calls change baseUrl but
     * leave this field alone.
     */
    public Context appContext = null;
    public static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        return getInstanceWithPlaceholder(-1);
    }

    /**
     * Writes the static defaultPlaceholder on every call, not just on creation. A plain
     * getInstance() therefore resets it to -1, even after an earlier call set a real resource.
     */
    public static synchronized ImageLoader getInstanceWithPlaceholder(int placeholderSource) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        defaultPlaceholder = placeholderSource;
        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void init(Context appContext, String baseUrl) {
        this.baseUrl = baseUrl;

        if (this.appContext == null) {
            this.appContext = appContext;
        }
    }

    //默认图片
    public static int defaultPlaceholder = -1;

    /**
     * 加载图片
     * @param callback 回调
     */
    @Override
    public void loadImage(String url, ImageView image, int placeholderSource, boolean fromNetwork, boolean isCenterCrop, boolean giveRadian, final RequestDataCallback<Boolean> callback) {
        // Any non-positive id falls back to the shared default, so passing 0 with
        // defaultPlaceholder set to a drawable id uses that drawable. If the default is still -1,
        // the request is given -1.
        if (placeholderSource == -1 || placeholderSource <= 0) {
            placeholderSource = defaultPlaceholder;
        }
        if (appContext == null) {
            return ;
        }
        if (TextUtils.isEmpty(url)) {
            return ;
        }
        if (TextUtils.isEmpty(url) && placeholderSource != -1) {
            image.setImageResource(placeholderSource);
        } else {
            GlideRequestBuilder<Drawable> requestBuilder;
            if (url.startsWith("file://video")) {
                url = url.replace("file://video", "");
                requestBuilder =  GlideApp.with(appContext)
                        .loadUri(Uri.fromFile(new File(url)))
                        .placeholder(placeholderSource)
                        .error(placeholderSource)
                        .fallback(placeholderSource);
            } else {
                requestBuilder =  GlideApp.with(appContext)
                        .load(url)
                        .placeholder(placeholderSource)
                        .error(placeholderSource)
                        .noTransition()
                        .fallback(placeholderSource);
            }

            if (callback != null) {
                // Both handlers return false, so Glide still places the image or the error
                // drawable into the view after the callback is told the outcome.
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.dataCallback(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.dataCallback(true);
                        return false;
                    }
                });
            }
            // noAnimation() is applied only when isWebp() reports false for the url.
            if (!isWebp(url)) {
                requestBuilder.noAnimation();
            }
            // fromNetwork is passed negated here, and it also picks between the two DiskCacheStrategy values
            // on the next line.
            requestBuilder.skipMemoryCache(!fromNetwork);
            requestBuilder.diskCacheStrategy(fromNetwork ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
            // With fromNetwork false, the memory cache is skipped and nothing is written to disk,
            // so every load goes back to its source.
            if (isCenterCrop) {
                requestBuilder.centerCrop();
            }
            if (giveRadian) {
                RoundedCorners roundedCorners = new RoundedCorners(15);
                // Applying these options replaces the crop set just above. That is why CenterCrop
                // is combined with the 15 pixel corners in one MultiTransformation when both flags
                // are true.
                RequestOptions options = isCenterCrop
                        ? RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), roundedCorners))
                        : RequestOptions.bitmapTransform(roundedCorners);
                requestBuilder.apply(options);
            }
            // The request is only started here, once the whole chain is configured.
            requestBuilder.into(image);
        }

    }

    @Override
    public void showPlaceholder(String placeholderUrl, ImageView image, int resId) {
        if (image == null) {
            return;
        }
        // Delegates with network caching and center crop on, no rounded corners and no callback.
        loadImage(placeholderUrl, image, resId, true, true, false, null);
    }

    @Override
    public void loadBitmap(int placeholderId, app.image.ImageCallback<ImageView, Bitmap> imageCallback) {
        if (appContext == null) {
            return;
        }
        // Decodes the resource id straight to a Bitmap and delivers it to the caller's target
        // rather than to a view.
        GlideApp.with(appContext)
                .asBitmap()
                .load(placeholderId)
                .into(imageCallback);
    }

    @Override
    public void setImageResource(int resId, ImageView imageView, int type) {
        if (appContext == null) {
            return;
        }

        // type 2 and type 1 load resId through separate chains. Any other value uses loadResource(resId).
        if (type == 2) {
            GlideApp.with(appContext)//
                    .asGif()//
                    .load(resId)
                    .into(imageView);
        } else if (type == 1){
            // Only a successful decode changes the view. A failure or a cleared resource leaves
            // whatever the view already showed.
            loadBitmap(resId, new app.image.ImageCallback<ImageView, Bitmap>(imageView) {
                @Override
                public void onResourceCleared(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {

                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(resource);
                }
            });

        } else {
            // Covers type 0 and any value other than 1 or 2.
            GlideApp.with(appContext)
                    .loadResource(resId).into(imageView);
        }

    }

    /**
     * 从 content Uri 或本地文件路径加载图片，路径为空时显示默认图片
     */
    @Override
    public void cancelLoad(String placeholderUrl, ImageView image) {
        if (appContext == null || image == null) {
            return;
        }

        // Only null falls back to defaultPlaceholder. An empty string fails the content check and
        // is loaded as new File("").
        if (placeholderUrl == null) {
            GlideApp.with(appContext)//
                    .loadResource(defaultPlaceholder).into(image);
        } else if (isContentUri(placeholderUrl)) {
            GlideApp.with(appContext)//
                    .loadUri(Uri.parse(placeholderUrl))
                    .into(image);
        } else {
            GlideApp.with(appContext)
                    .loadFile(new File(placeholderUrl))
                    .into(image);
        }
    }

    @Override
    public void preloadImage(final String placeholderUrl, final ImageView image, final int distance, final RequestDataCallback<Boolean> callback) {
        if (appContext == null) {
            if (callback != null) {
                callback.dataCallback(false);
            }
            return ;
        }
        // Uses the shared defaultPlaceholder for the placeholder, error and fallback images, and
        // rounds the corners by the given distance in pixels. Only the transformed result is
        // cached on disk. The callback, when present, reports whether the load succeeded.
        GlideApp.with(appContext)
                .load(placeholderUrl)
                .placeholder(defaultPlaceholder)
                .error(defaultPlaceholder)
                .fallback(defaultPlaceholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.dataCallback(false);
                        }
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.dataCallback(true);
                        }
                        return false;
                    }
                })
                .noAnimation()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new RoundedCorners(distance))
                .into(image);
    }

    /**
     * Null or empty strings are never treated as content Uris.
     */
    public final boolean isContentUri(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("content://");
    }

    /**
     * The check is case-insensitive and matches ".webp" anywhere in the url, or a trailing
     * "!webp". For example, "A.WEBP?x=1" matches, but "a.png" does not.
     */
    public final boolean isWebp(String url) {
        if (!TextUtils.isEmpty(url)) {
            String lowerCaseUrl = url.toLowerCase();
            if (lowerCaseUrl.contains(".webp") || lowerCaseUrl.endsWith("!webp")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void fetchBitmap(String url, boolean isCenterCrop, final RequestDataCallback<Bitmap> callback) {
        // The callback is called here without a null check, so callers must pass one.
        if (appContext == null) {
            callback.dataCallback(null);
            return;
        }
        GlideRequestBuilder<Bitmap> glideRequestBuilder = GlideApp.with(appContext)
                .asBitmap()
                .load(url);
        if (isCenterCrop) {
            glideRequestBuilder.centerCrop();
        }
        // The target is not tied to any view, so the finished Bitmap reaches the caller only
        // through the callback.
        glideRequestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.dataCallback(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // A failed load reports null, so callers must tell a missing bitmap apart from a
                // real one.
                callback.dataCallback(null);
            }
        });
    }

}
