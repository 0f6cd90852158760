/*
 * A thin facade over an ImageLoader picked from ServiceHolder by index; the no-argument
 * constructor uses -1. Most methods forward straight to the loader. loadImageInternal adds a
 * guard: it skips a null view, and for an empty url it calls the callback with null instead of
 * loading. onDestroy clears the loader, so any call after it dereferences null.
 */
package app.presenter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.model.net.RequestDataCallback;

import app.api.ImageLoader;
import app.api.ServiceHolder;
import app.view2.BaseView;

public class ImageLoadPresenter extends BasePresenter {

    public ImageLoader loader = null;

    public ImageLoadPresenter() {
        this(-1);
    }

    public ImageLoadPresenter(int id) {
        super();
        this.loader = ServiceHolder.getServiceAt(id);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public BaseView getView() {
        return null;
    }

    /**
     * Goes straight to showPlaceholder, bypassing the null-view and empty-url checks in
     * loadImageInternal.
     */
    public void loadImage(String url, ImageView view, int resId) {
        loader.showPlaceholder(url, view, resId);
    }
    
    public void loadImageWithCallback(String url, ImageView view, RequestDataCallback<Boolean> callback) {
        loadImageInternal(url, view, -1, true, callback);
    }

    /**
     * isUsed is true for every caller here except loadImageUncached; the two trailing false flags
     * are the same for all callers.
     */
    public final void loadImageInternal(String url, ImageView view, int resId, boolean isUsed, RequestDataCallback<Boolean> callback) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.dataCallback(null);
            }
            return;
        }
        loader.loadImage(url, view, resId, isUsed, false, false, callback);
    }

    /**
     * Passes 1 as the third argument; loadResourceNoCache passes 0, and that is the only
     * difference between the two.
     */
    public void loadResource(int resId, ImageView imageView) {
        loader.setImageResource(resId, imageView, 1);
    }

    public void loadImageNoCallback(String url, ImageView view, int resId) {
        loadImageInternal(url, view, resId, true, null);
    }

    /**
     * Unlike loadImageInternal, there is no null-view check, and for an empty url the callback is
     * invoked directly, so it must not be null.
     */
    public void loadImageAsync(String url, ImageView view, int resId,
                               final RequestDataCallback<Boolean> callback) {
        if (TextUtils.isEmpty(url)) {
            callback.dataCallback(null);
            return;
        }
        loader.preloadImage(url, view, resId, callback);
    }

    public void loadImage(String url, ImageView view) {
        loadImage(url, view, -1);
    }

    public void displayImage(String url, ImageView view) {
        loadImage(url, view);
    }

    public void loadResourceNoCache(int resId, ImageView imageView) {
        loader.setImageResource(resId, imageView, 0);
    }

    public void loadBitmap(String url, RequestDataCallback<Bitmap> callback) {
        if (TextUtils.isEmpty(url)) {
            callback.dataCallback(null);
            return;
        }
        loader.fetchBitmap(url, false, callback);
    }

    public void loadGif(String dynamic_img, ImageView view) {
        loader.cancelLoad(dynamic_img, view);
    }

    public void loadImageCached(String url, ImageView view) {
        loadImageInternal(url, view, -1, true, null);
    }

    public void loadImageUncached(String url, ImageView view) {
        loadImageInternal(url, view, -1, false, null);
    }

    @Override
    public void onDestroy() {
        loader = null;
    }

}
