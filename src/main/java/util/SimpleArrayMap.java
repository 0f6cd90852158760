package util;

import collection.IndexedMap;

/**
 * An array-backed map whose entries can be walked by index (keyAt, valueAt).
 */
public class SimpleArrayMap<K, V> extends IndexedMap<K, V> {
}
