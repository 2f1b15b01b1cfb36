/*
 * Callback interface that receives a zzbfy object together with a String name.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzbfy;

public interface ResultCallback {
    void onResult(zzbfy ad, String name);
}
