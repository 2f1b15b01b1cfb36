/*
 * Builds a cache Key from the app-version key plus the night-mode bits of the current
 * configuration, so light and dark mode give different keys. The digest receives the inner key's
 * bytes first, then the masked uiMode.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

/**
 * A key that combines the app version signature with the night-mode bits of the current UI mode.
 */
public final class UiModeSignature implements Key {
  private final Key signature;
  private final int uiMode;

  private UiModeSignature(int uiMode, Key signature) {
    this.uiMode = uiMode;
    this.signature = signature;
  }

  public static Key obtain(Context context) {
    Key signature = AppVersionSignature.obtain(context);
    // Masking with UI_MODE_NIGHT_MASK drops the UI-mode type bits, so only a night-mode change
    // alters the key.
    int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    return new UiModeSignature(uiMode, signature);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    signature.updateDiskCacheKey(messageDigest);
    // Integer.SIZE / Byte.SIZE is 32 / 8 = 4 bytes, written big-endian, ByteBuffer's default
    // order.
    ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(uiMode);
    messageDigest.update(buffer.array());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof UiModeSignature) {
      UiModeSignature other = (UiModeSignature) o;
      return uiMode == other.uiMode && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Util.hashCode(signature, uiMode);
  }
}
