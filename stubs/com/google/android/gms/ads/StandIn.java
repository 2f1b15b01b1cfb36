// Helper of the Google Mobile Ads stand-in: callbacks reach the app on the main thread, as the SDK's do.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {}

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
