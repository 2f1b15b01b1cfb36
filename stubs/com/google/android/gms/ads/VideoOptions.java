// Stands for Google Mobile Ads' VideoOptions (plain stand-in): the type the project's NativeAdConfig holds.
package com.google.android.gms.ads;

public final class VideoOptions {
}
