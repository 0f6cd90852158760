package collection;

import androidx.collection.SimpleArrayMap;

/**
 * A map whose entries can also be walked by index (keyAt, valueAt), kept in two small arrays.
 */
public class IndexedMap<K, V> extends SimpleArrayMap<K, V> {
}
