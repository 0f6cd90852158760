package app.image.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * A transformation applied to a {@link Resource}.
 *
 * @param <T> The type of the data the transformation operates on.
 */
public interface ResourceTransformation<T> extends CacheKey {
  /**
   * Transforms the given resource.
   *
   * @param context The context to use.
   * @param resource The resource containing the data to be transformed.
   * @param outWidth The target width of the transformed result.
   * @param outHeight The target height of the transformed result.
   */
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
