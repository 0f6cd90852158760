package app.image.options;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/**
 * A single option for {@link Options}.
 *
 * @param <T> The type of the option.
 */
public final class Option<T>  {
  /**
   * A shared no-op. An option using it adds neither its key nor its value to any digest.
   */
  public static final Callback<Object> EMPTY_CALLBACK =
      new Callback<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {}
      };

  public final T defaultValue;
  public final Callback<T> callback;
  public final String key;
  /**
   * Volatile, so bytes encoded lazily by one thread are visible to other threads.
   */
  public volatile byte[] keyBytes;

  public static <T> Option<T> create(String key, T defaultValue, Callback<T> callback) {
    return new Option<>(key, defaultValue, callback);
  }

  @SuppressWarnings("unchecked")
  public static <T> Callback<T> emptyCallback() {
    // The unchecked cast holds because the empty callback never reads its value.
    return (Callback<T>) EMPTY_CALLBACK;
  }

  public Option(String key, T defaultValue, Callback<T> callback) {
    this.key = Preconditions.checkNotEmpty(key);
    this.defaultValue = defaultValue;
    this.callback = Preconditions.checkNotNull(callback);
  }

  public static <T> Option<T> withDefault(String key, T defaultValue) {
    return new Option<>(key, defaultValue, Option.<T>emptyCallback());
  }

  public static <T> Option<T> keyOnly(String key) {
    // With no default, Options.get returns null while this option is unset.
    return new Option<>(key, /*defaultValue=*/ null, Option.<T>emptyCallback());
  }

  @Override
  public boolean equals(Object o) {
    // Only the key decides equality. Options with the same key but different defaults or callbacks
    // are equal.
    if (o instanceof Option) {
      Option<?> other = (Option) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  public T getDefaultValue() {
    return defaultValue;
  }

  public void updateDigest(T t, MessageDigest messageDigest) {
    callback.update(getKeyBytes(), t, messageDigest);
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  // Encodes the key once and caches the bytes.
  public final byte[] getKeyBytes() {
    // Concurrent first calls may each encode the key, but every result holds the same bytes.
    if (keyBytes == null) {
      keyBytes = key.getBytes(CacheKey.UTF8_CHARSET);
    }
    return keyBytes;
  }

  /**
   * Updates a message digest from an option's key and value.
   *
   * @param <T> The type of the option.
   */
  public interface Callback<T> {
    /**
     * @param keyBytes The bytes of the option's key.
     * @param value The value of the option.
     * @param messageDigest The message digest to update.
     */
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
