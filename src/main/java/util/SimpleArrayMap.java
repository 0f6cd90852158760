package util;

/**
 * An array-backed map whose entries can be walked by index (keyAt, valueAt).
 */
public class SimpleArrayMap<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
}
