/*
 * Converts a Drawable resource to bytes by picking a delegate from the drawable's runtime type.
 * Bitmap drawables go through the bitmap transcoder, and GIF drawables go through the GIF
 * transcoder. The pool is used only to wrap the extracted bitmap in a resource that the bitmap
 * transcoder can take.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifDrawableBytesTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool,
                                   ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder,
                                   ResourceTranscoder<GifDrawable, byte[]> gifDrawableBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapBytesTranscoder = bitmapBytesTranscoder;
        this.gifDrawableBytesTranscoder = gifDrawableBytesTranscoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A fresh wrapper is built because the bitmap transcoder takes a Resource<Bitmap>; the
            // original drawable resource is not passed on to it.
            Resource<Bitmap> resource = BitmapResource.obtain(bitmap, bitmapPool);
            return bitmapBytesTranscoder.transcode(resource, options);
        } else if (drawable instanceof GifDrawable) {
            Resource<GifDrawable> resource = toBufferResource(toTranscode);
            return gifDrawableBytesTranscoder.transcode(resource, options);
        }
        // Any other Drawable type, such as a plain color drawable, yields null instead of bytes.
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Resource<GifDrawable> toBufferResource(Resource<Drawable> resource) {
        return (Resource<GifDrawable>) (Resource<?>) resource;
    }
}
