package app.key;

import app.util.Preconditions;

import app.cache.StoreKey;

import java.security.MessageDigest;

/**
 * An {@link StoreKey} that wraps any object whose {@link Object#toString} representation
 * is a sufficiently unique cache key.
 */
public final class ObjectKey implements StoreKey {
  public final Object object;

  /**
   * Constructor for ObjectKey.
   *
   * @param object The object to update the digest of (must be a toString
   *     representation of a persistent, unique object to act as a CacheKey).
   */
  public ObjectKey(Object object) {
    Preconditions.checkNotNull(object, "Argument must not be null");
    this.object = object;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    // The digest uses only toString, while equals and hashCode use the wrapped object's own
    // methods, so the two must agree for matching keys.
    String objectString = object.toString();
    messageDigest.update(objectString.getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    // Only another ObjectKey can be equal, and because the class is final there are no subclasses.
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{object=" + object + "}";
  }
}
