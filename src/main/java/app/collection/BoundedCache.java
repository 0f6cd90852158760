package app.collection;

import androidx.collection.LruCache;

/**
 * A cache holding at most maxSize entries; the least recently used entry goes first.
 */
public class BoundedCache<K, V> extends LruCache<K, V> {

    /**
     * maxSize must be above zero, or LruCache throws.
     */
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
