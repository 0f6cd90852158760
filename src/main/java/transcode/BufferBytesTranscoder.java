/*
 * Turns a GIF drawable into bytes by copying its backing buffer, so the frames are not re-encoded.
 */
package transcode;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

public class BufferBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        GifDrawable drawable = toTranscode.get();
        ByteBuffer buf = drawable.getBuffer();
        // The incoming resource is not recycled here, so its owner keeps control of the drawable.
        return new BytesResource(ByteBufferUtil.toBytes(buf));
    }
}
