/*
 * Single-method listener interface whose implementer receives a zzbfy object on each event.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzbfy;

public interface AdViewListener {
    void onEvent(zzbfy ad);
}
