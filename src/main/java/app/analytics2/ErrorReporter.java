/*
 * Checks a collection name, a key, an optional data map and a period range, then hands a
 * SaveDocumentTask to FirebaseAuthChecker.ensureSignedIn. A failed name check is itself reported
 * as a "bug" document through this same path.
 */
package app.analytics2;

import app.events.AppUtils;

import app.period.PeriodValidator;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker;

/**
 * Logs error events into custom Firestore path levels.
 */
public final class ErrorReporter {


    /**
     * Any call with a non-null map passes. Otherwise the call fails only when a name is empty,
     * after logging and reporting it. The nested report uses "bug" and a non-empty message, so it
     * passes this check itself and does not recurse again.
     */
    private final boolean validate(String collName, String key, Map map) {
        if (map != null) {
            return true;
        }
        boolean anyEmpty = collName.length() == 0 || key.length() == 0;
        if (anyEmpty) {
            String str = "WTF empty document field: collName: " + collName + ", key: " + key;
            AppUtils.helper.log(str, "error");
            logDocumentDefault(new ErrorReporter(), "bug", str, null, null, 12, null);
            return false;
        }
        return true;
    }

    // Applies the defaults for an empty period range and a missing data map.
    public static void logDocumentDefault(ErrorReporter reporter, String collectionName, String key,
                                          List periodRange, Map dataMap, int mask, Object marker) {
        // Mask 12 sets bits 4 and 8, so the list becomes empty and the map null; mask 0 would pass
        // both of the caller's values through.
        reporter.logDocument(collectionName, key,
                (mask & 4) != 0 ? CollectionsKt.emptyList() : periodRange,
                (mask & 8) != 0 ? null : dataMap);
    }

    public final void logDocument(String collectionName, String key) {
        logDocumentDefault(this, collectionName, key, null, null, 12, null);
    }

    public final void logDocument(String collectionName, String key,
                                         List periodRange, Map dataMap) {
        Intrinsics.checkNotNullParameter(collectionName, "collectionName");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(periodRange, "periodRange");

        // Both checks must pass before the save task is queued; otherwise the call returns without
        // writing anything.
        if (this.validate(collectionName, key, dataMap) && PeriodValidator.instance.isValidRange(periodRange)) {
            FirebaseAuthChecker.authChecker.ensureSignedIn(new SaveDocumentTask(dataMap, collectionName, key));
        }
    }
}
