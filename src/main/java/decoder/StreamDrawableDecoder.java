/*
 * Lets Glide decode an animated WebP that arrives as an InputStream. handles() checks the stream's
 * header with Glide's registered parsers and accepts only animated WebP, so other images go to
 * Glide's other decoders. decode() reads the whole stream into memory and passes it to
 * ByteBufferDrawableDecoder as a direct buffer.
 */
package decoder;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Decodes an animated WebP read from a stream: the stream is read whole and handed to
 * ByteBufferDrawableDecoder. Other images are left to Glide's own decoders.
 */
public class StreamDrawableDecoder implements ResourceDecoder<InputStream, Drawable> {
    public final Glide glide;
    public final ByteBufferDrawableDecoder bufferDecoder;

    public StreamDrawableDecoder(Context context, Glide glide) {
        this.glide = glide;
        this.bufferDecoder = new ByteBufferDrawableDecoder(context, glide);
    }

    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        return ImageHeaderParserUtils.getType(glide.getRegistry().getImageHeaderParsers(), source, glide.getArrayPool())
                == ImageHeaderParser.ImageType.WEBP_A;
    }

    @Override
    public Resource<Drawable> decode(InputStream source, int width, int height, Options options) throws IOException {
        // The data is read in 16 KiB chunks until the stream ends, so the whole file must fit in
        // memory.
        ByteArrayOutputStream out = new ByteArrayOutputStream(16 * 1024);
        byte[] buffer = new byte[16 * 1024];
        int read;
        while ((read = source.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        byte[] data = out.toByteArray();
        // The buffer holds exactly the bytes read. rewind() sets the position back to 0, so the
        // WebP decoder reads from the first byte and not from the end.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length);
        byteBuffer.put(data).rewind();
        return bufferDecoder.decode(byteBuffer, width, height, options);
    }
}
