/*
 * Decides whether enough whole days have passed since a promotion was last seen, with a wait that
 * grows with the seen count. It holds no state: isDelayReached passes both values to
 * isDelayElapsed, which compares the days since the timestamp with getRequiredDelayDays.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium;

import app.events.AppUtils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PromotionDelayChecker {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Counts 0–3 wait 1 day, 4–6 wait 3, 7–9 wait 7, 10–20 wait 10 and 21–31 wait 25. Negatives
     * such as the unset -1, and counts of 32 or more, match no range, keep 0 and end at 45.
     */
    private final int getRequiredDelayDays(int promoSeenCount) {
        int res = 0;

        res = promoSeenCount >= 0 && promoSeenCount < 4 ? 1 : res;
        res = 4 <= promoSeenCount && promoSeenCount < 7 ? 3 : res;
        res = 7 <= promoSeenCount && promoSeenCount < 10 ? 7 : res;
        res = 10 <= promoSeenCount && promoSeenCount < 21 ? 10 : res;
        res = 21 <= promoSeenCount && promoSeenCount < 32 ? 25 : res;
        res = res == 0 ? 45 : res;

        return res;
    }

    private final boolean isDelayElapsed(int promoSeenCount, long lastSeenTimestamp) {
        boolean result = false;
        // A timestamp of 0 means never shown, so it passes whatever the seen count.
        if (lastSeenTimestamp == 0L) {
            AppUtils.helper.logDebug("delayReached: true - first time - " + lastSeenTimestamp, "promoVisibility");
            return true;
        }

        long nowMillis = System.currentTimeMillis();
        long diffMillis = nowMillis - lastSeenTimestamp;
        // toDays truncates, so 71 hours count as 2 days; with seen count 5 (3 days needed) the
        // result is then false.
        long daysElapsed = TimeUnit.MILLISECONDS.toDays(diffMillis);
        int miniNumDays = getRequiredDelayDays(promoSeenCount);
        result = daysElapsed >= miniNumDays;

        AppUtils.helper.logDebug("delayReached: " + result + " - mini d " + miniNumDays + " - actual delay: " + daysElapsed + " - pSeen " + promoSeenCount, "promoVisibility");
        return result;
    }

    public final boolean isDelayReached(int promoSeenCount, long lastSeen) {
        return isDelayElapsed(promoSeenCount, lastSeen);
    }
}
