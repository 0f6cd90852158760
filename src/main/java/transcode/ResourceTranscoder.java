package transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/**
 * Converts a resource of type Z to type R; an implementation may recycle its input.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Transcodes the loaded resource of type {@link Z} to a new resource of type {@link R} and
     * returns the transcoded resource.
     *
     * @param toTranscode The resource to transcode.
     * @param options The provided set of options.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
