/*
 * Filters period events with PeriodValidator and passes those inside the range to
 * FirebaseAuthChecker.ensureSignedIn as a LogPeriodEventTask. The three-argument overload and
 * logPeriodEventDefault fill in an empty range and a null map.
 */
package app.analytics2;

import app.period.PeriodValidator;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker;

public final class PeriodEventLogger {
    // Applies the defaults for an empty period range and a missing data map.
    public static void logPeriodEventDefault(PeriodEventLogger logger, String collectionName, String documentName,
                                             String key, List periodRange, Map dataMap, int mask, Object marker) {
        // Here bit 8 controls the range and bit 16 the map. Mask 24 is 8 plus 16, so both defaults
        // apply; mask 8 alone would keep the caller's map.
        logger.logPeriodEvent(collectionName, documentName, key,
                (mask & 8) != 0 ? CollectionsKt.emptyList() : periodRange,
                (mask & 0x10) != 0 ? null : dataMap);
    }

    public final void logPeriodEvent(String collectionName, String documentName, String key) {
        logPeriodEventDefault(this, collectionName, documentName, key, null, null, 24, null);
    }

    public final void logPeriodEvent(String collectionName, String documentName, String key,
                                     List periodRange, Map dataMap) {
        Intrinsics.checkNotNullParameter(collectionName, "collectionName");
        Intrinsics.checkNotNullParameter(documentName, "documentName");
        Intrinsics.checkNotNullParameter(key, "key");
        if (periodRange == null) periodRange = CollectionsKt.emptyList(); // null stands for the default range, as in logPeriodEventDefault

        // An invalid range returns silently, with no bug report.
        if (!PeriodValidator.instance.isValidRange(periodRange)) {
            return;
        }

        // dataMap may be null here; the task then writes only the key.
        FirebaseAuthChecker.authChecker.ensureSignedIn(new LogPeriodEventTask(dataMap, collectionName, documentName, key));
    }
}
