package transcode;

import java.nio.ByteBuffer;

import bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;
import gif.GifDrawable;
import options.Options;
import util.ByteBufferUtil;

public class BufferBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        GifDrawable drawable = toTranscode.get();
        ByteBuffer buf = drawable.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(buf));
    }
}
