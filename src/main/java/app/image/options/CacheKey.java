package app.image.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Used to provide a stable, unique identifier for the data represented by an object. */
public interface CacheKey {
  /**
   * A fixed charset keeps the digested key bytes independent of the platform default.
   */
  Charset UTF8_CHARSET = Charset.forName("UTF-8");

  void updateDigest(MessageDigest messageDigest);

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
