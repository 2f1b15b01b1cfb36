/*
 * Logs a data map at a four-part path of collection, document, subcollection and subdocument. Null
 * names fail the Kotlin parameter checks, and empty names are reported as a "bug" through
 * ErrorReporter. Valid calls hand a LogEventTask to FirebaseAuthChecker.ensureSignedIn.
 */
package app.analytics2;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker;

/**
 * EventLogger logs a two-level collection/document event path.
 */
public final class EventLogger {

    /**
     * Log an event under:
     * collection -> document -> subcollection -> subdocument,
     * whose map is dataMap.
     *
     * @param coll    top-level collection
     * @param doc     top-level document
     * @param coll2   sub-collection
     * @param doc2    sub-document
     * @param dataMap data to store
     */
    public final void logEvent(String coll,
                               String doc,
                               String coll2,
                               String doc2,
                               Map dataMap
    ) {
        Intrinsics.checkNotNullParameter(coll, "coll");
        Intrinsics.checkNotNullParameter(doc, "doc");
        Intrinsics.checkNotNullParameter(coll2, "coll2");
        Intrinsics.checkNotNullParameter(doc2, "doc2");
        Intrinsics.checkNotNullParameter(dataMap, "dataMap");

        // Null names have already thrown above, so this check only catches empty strings. For
        // example, an empty doc name reports the bug and returns without writing.
        if (!this.allNonEmpty(CollectionsKt.listOf(new String[]{coll, doc, coll2, doc2}))) {
            ErrorReporter.logDocumentDefault(new ErrorReporter(),
                    "bug", "event error: at least one input null", null, null, 12, null);
            return;
        }

        FirebaseAuthChecker.authChecker.ensureSignedIn(
                new LogEventTask(coll, doc, coll2, doc2, dataMap)
        );
    }

    /**
     * Returns true only if every element is a non-empty string. An empty list gives true, and the
     * loop stops at the first empty element.
     */
    private final boolean allNonEmpty(List list) {
        Iterable iterable = (Iterable) list;
        boolean result = true;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object element : iterable) {
                String str = (String) element;
                // Elements are cast to String, so a non-String element would throw
                // ClassCastException here.
                if ((str.length() > 0) == false) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }
}
