/*
 * Supplies one image-cache Key per package name, built from the app's version code, so the key
 * changes when that code changes. obtain checks a static ConcurrentHashMap, and on a miss builds
 * an ObjectKey through createSignature and getVersionString. putIfAbsent settles concurrent
 * misses, so every caller receives whichever key was stored first.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

/**
 * A key, cached per package name, built from the application's version code, or from a random
 * UUID when the package info can't be resolved.
 */
public abstract class AppVersionSignature {
  private static final ConcurrentMap cache = new ConcurrentHashMap<String, Key>();

  private static PackageInfo getPackageInfo2(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
    }
    // Reached only after NameNotFoundException; the null makes getVersionString fall back to a
    // random UUID.
    return null;
  }

  private static String getVersionString(PackageInfo packageInfo) {
    if (packageInfo != null) {
      return String.valueOf(packageInfo.versionCode);
    }
    // A fresh UUID differs from any earlier key, so entries cached under an earlier key are not
    // matched; this key is still cached in the map like a version key.
    return UUID.randomUUID().toString();
  }

  public static Key obtain(Context context) {
    String packageName = context.getPackageName();
    Key result = (Key) cache.get(packageName);
    if (result == null) {
      result = createSignature(context);
      // Two threads may both miss and build keys; putIfAbsent keeps the first and returns it to
      // the later caller, which drops its own.
      Key currentResult = (Key) cache.putIfAbsent(packageName, result);
      if (currentResult != null) {
        result = currentResult;
      }
    }
    return result;
  }

  private static Key createSignature(Context context) {
    PackageInfo packageInfo = getPackageInfo2(context);
    String versionCode = getVersionString(packageInfo);
    return new ObjectKey(versionCode);
  }
}
