package app.cache;

import java.io.File;

/**
 * Limited cache size trim strategy with the fixed maximum size.
 */
public class MaxSizeTrimStrategy extends PermissionDenial {

    public final long maxSize;

    /**
     * @param maxSize Maximum cache size
     */
    public MaxSizeTrimStrategy(long maxSize) {
        // Zero or negative sizes are rejected, so the limit check always compares against a
        // positive bound.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    public boolean isWithinLimit(File file, long mCacheSize, int count) {
        // Only the total size counts; the file and count arguments are ignored. The limit is
        // inclusive.
        return mCacheSize <= maxSize;
    }
}
