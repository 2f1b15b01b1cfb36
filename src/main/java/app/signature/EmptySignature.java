/*
 * Singleton Key that adds no bytes to the disk-cache digest, so it leaves cache keys unchanged;
 * toString returns a fixed label.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
  private static final EmptySignature INSTANCE = new EmptySignature();

  private EmptySignature() {}

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
