/*
 * Image-loading contract for ImageView targets, with a drawable placeholder id, load cancelling
 * and Bitmap fetching. ServiceHolder returns app.api2.ImageLoader's default instance or one
 * obtained with an int id, and results come back through RequestDataCallback or ImageCallback.
 */
package app.api;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.app.model.net.RequestDataCallback;

import app.image.ImageCallback;

public interface ImageLoader {
    void loadImage(String url, ImageView view, int placeholder, boolean transition, boolean autoSize, boolean queueLoad, RequestDataCallback<Boolean> callback);
    void loadBitmap(int size, ImageCallback<ImageView, Bitmap> callback);
    void showPlaceholder(String url, ImageView view, int placeholder);
    void preloadImage(String url, ImageView view, int placeholder, RequestDataCallback<Boolean> callback);
    void setImageResource(int drawableRes, ImageView view, int placeholder);
    void cancelLoad(String url, ImageView view);
    void fetchBitmap(String url, boolean circleCrop, RequestDataCallback<Bitmap> callback);
}
