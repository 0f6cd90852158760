package app.collection;

import androidx.collection.SimpleArrayMap;

/**
 * A map kept in two small arrays, for few entries.
 */
public class CompactMap<K, V> extends SimpleArrayMap<K, V> {
}
