/*
 * Resource file encoders that also choose an encode strategy from options.
 */
package app.image.options;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
  EncodeStrategy getEncodeKey(Options options);
}
