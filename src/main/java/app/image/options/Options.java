/*
 * Holds option values keyed by Option, where keys compare by their string key alone, and acts as a
 * cache key whose equality, hash and digest all come from those values. get falls back to an
 * option's default when no value is stored, and updateDigest feeds each entry to its option's
 * callback in index order.
 */
package app.image.options;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

/** Contains a map of {@link Option}s to their values. */
public final class Options implements CacheKey {
  public final SimpleArrayMap<Option<?>, Object> values = new SimpleArrayMap<>();

  @SuppressWarnings("unchecked")
  public static <T> void updateOption(
      Option<T> option, Object value, MessageDigest messageDigest) {
    option.updateDigest((T) value, messageDigest);
  }

  public void putAll(Options other) {
    this.values.putAll(other.values);
  }

  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // Uses containsKey rather than a null check, so an explicitly stored null is returned instead
    // of the default.
    return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
  }

  public <T> Options set(Option<T> option, T value) {
    this.values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      updateOption(key, value, messageDigest);
    }
  }
}
