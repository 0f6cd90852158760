package decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.facebook.animated.webp.WebPImage;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.webp.BitmapPool;
import app.webp.WebPAnimationBackend;

/**
 * Decodes an animated WebP held in a buffer into a drawable that plays its frames (Fresco's WebP
 * decoder, frames composed by WebPAnimationBackend from Glide's bitmap pool). Other images are left
 * to Glide's own decoders.
 */
public class ByteBufferDrawableDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
    public final Context context;
    public final Glide glide;

    public ByteBufferDrawableDecoder(Context context, Glide glide) {
        this.context = context;
        this.glide = glide;
    }

    @Override
    public boolean handles(ByteBuffer source, Options options) throws IOException {
        // Only images Glide's header parsers type as WEBP_A are taken. Any other type falls
        // through to the next decoder.
        return ImageHeaderParserUtils.getType(glide.getRegistry().getImageHeaderParsers(), source)
                == ImageHeaderParser.ImageType.WEBP_A;
    }

    @Override
    public Resource<Drawable> decode(ByteBuffer source, int width, int height, Options options) throws IOException {
        WebPImage image = WebPImage.createFromByteBuffer(source);
        if (image == null) {
            throw new IOException("animated webp decode failed");
        }
        int sampleSize = getSampleSize(image.getWidth(), image.getHeight(), width, height);
        // Both adapters reach the same Glide pool, so frames the backend obtains may be released
        // by the drawable.
        WebPAnimationBackend backend = new WebPAnimationBackend(new PoolAdapter(glide), image, sampleSize);
        final AnimatedFrameDrawable frameDrawable = new AnimatedFrameDrawable(backend, new PoolAdapter(glide));
        return new DrawableResource<Drawable>(frameDrawable) {
            @Override
            public Class<Drawable> getResourceClass() {
                return Drawable.class;
            }

            @Override
            public int getSize() {
                // Reported to Glide as the resource's size, taken from the decoded image.
                return image.getSizeInBytes();
            }

            @Override
            public void recycle() {
                // Stopped first, so no scheduled frame runs against a backend whose bitmaps have
                // gone back to the pool.
                frameDrawable.stop();
                frameDrawable.release();
            }
        };
    }

    /**
     * The largest power of two that keeps the frames at least as large as the target; 1 when the
     * target size is not known.
     */
    public static int getSampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        if (targetWidth <= 0 || targetHeight <= 0) {
            return 1;
        }
        // The smaller of the two ratios keeps both sides at least the target size. Source 1000x800
        // and target 300x300 give min(2, 3) = 2, so frames are 500x400.
        int exactSampleSize = Math.min(sourceHeight / targetHeight, sourceWidth / targetWidth);
        // highestOneBit rounds down to a power of two: 3 gives 2, 5 gives 4. A source smaller than
        // the target gives 0, which the next line raises to 1.
        int powerOfTwo = exactSampleSize == 0 ? 0 : Integer.highestOneBit(exactSampleSize);
        return Math.max(1, powerOfTwo);
    }

    /**
     * Frames' bitmaps come from Glide's bitmap pool and go back to it.
     */
    public static class PoolAdapter implements BitmapPool {
        public final Glide glide;

        public PoolAdapter(Glide glide) {
            this.glide = glide;
        }

        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            // May return a reused bitmap from the pool rather than a new one.
            return glide.getBitmapPool().get(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
            glide.getBitmapPool().put(bitmap);
        }
    }
}
