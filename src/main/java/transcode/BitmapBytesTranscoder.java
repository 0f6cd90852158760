/*
 * Encodes a decoded Bitmap into a byte array with a fixed compression format and quality. The
 * no-argument constructor defaults to JPEG at quality 100.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final CompressFormat compressFormat;
    public final int quality;

    public BitmapBytesTranscoder() {
        this(CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(compressFormat, quality, os);
        // Recycle only after compress has written every byte to the stream, since recycling may
        // hand the bitmap back for reuse; the bitmap must not be touched afterwards.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
