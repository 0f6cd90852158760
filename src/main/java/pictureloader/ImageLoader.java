/*
 * Contract for loading images by URL into an ImageView, with variants for folder, grid and GIF
 * display.
 */
package pictureloader;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import listener.ImageLoadListener;

public interface ImageLoader {
    void loadFolderImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, String url, ImageView imageView);

    void loadAsGifImage(Context context, String url, ImageView imageView);

    /**
     * Also takes a SubsamplingScaleImageView for long images and reports progress through the
     * listener.
     */
    void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, ImageLoadListener loadListener);
}
