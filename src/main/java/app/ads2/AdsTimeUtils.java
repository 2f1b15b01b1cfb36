/*
 * Stateless singleton of ad helpers: an elapsed-time check that logs its figures, a pass-through
 * for the adaptive banner unit id, and a mapper from consent status codes to names.
 */
package app.ads2;

import ads.AdUnitIds;
import app.events.AppUtils;

public final class AdsTimeUtils {
    public static final AdsTimeUtils INSTANCE = new AdsTimeUtils();

    private AdsTimeUtils() { /* no-op */ }

    public final boolean isDurationReached(long startTime, long durationMillis) {
        // Strictly greater, so 10000 ms elapsed against a 10000 ms duration gives false. The
        // seconds in the log are truncated by integer division, so 1999 ms prints as 1s.
        long elapsed = System.currentTimeMillis() - startTime;
        boolean ok = elapsed > durationMillis;
        String msg = "Temps écoulé : " + elapsed / 1000 + "s / Durée requise : " + durationMillis / 1000 + "s";
        AppUtils.helper.log(msg, "ads");
        return ok;
    }

    public final String getAdaptiveBannerAdUnitId() {
        return AdUnitIds.INSTANCE.getAdaptiveBannerAdUnitId();
    }

    public final String describeStatus(int s) {
        String str;
        // Codes 0 to 3 get fixed names; any other value, such as -1 or 4, maps to UNKNOWN_2.
        switch (s) {
            case 0:
                str = "UNKNOWN";
                break;
            case 1:
                str = "NOT_REQUIRED";
                break;
            case 2:
                str = "REQUIRED";
                break;
            case 3:
                str = "OBTAINED";
                break;
            default:
                str = "UNKNOWN_2";
                break;
        }
        return str;
    }
}
