/*
 * Identity transcoder that returns its input; a single stateless shared instance is cast to
 * whatever type the caller needs.
 */
package transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final UnitTranscoder<?> UNIT = new UnitTranscoder<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> unitTranscoder() {
        // The unchecked cast holds because transcode never inspects Z.
        return (ResourceTranscoder<Z, Z>) UNIT;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
