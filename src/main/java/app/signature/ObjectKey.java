/*
 * Key wrapping any non-null object: the digest receives its toString bytes in Key.CHARSET, while
 * equality and hash code follow the wrapped object.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
  private final Object object;

  public ObjectKey(Object object) {
    // checkNotNull throws on null, so later toString, equals and hashCode calls never meet a null
    // object.
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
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
    return "ObjectKey{"
        + "object="
        + object
        + '}';
  }
}
