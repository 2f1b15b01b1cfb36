/*
 * Forwards analytics calls to three logger objects that each instance creates and owns. Events go
 * to the ErrorReporter, messages go to the PeriodEventLogger, and document records go to the
 * EventLogger. Public methods check their non-null arguments with Intrinsics, which throws on
 * null, before handing off.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import app.analytics2.ErrorReporter;
import app.analytics2.EventLogger;
import app.analytics2.PeriodEventLogger;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper around the analytics loggers.
 */
public final class AnalyticsLogger {

    private final ErrorReporter eventLogger = new ErrorReporter();
    private final PeriodEventLogger messageLogger = new PeriodEventLogger();
    private final EventLogger firestoreLogger = new EventLogger();

    // Default-argument bridge: bit 2 of the mask means the params were omitted.
    public static void logEvent$default(AnalyticsLogger logger, String eventType, String label, Map params, int mask,
                                        Object marker) {
        // Mask 4 has bit 2 set, so this call always passes null params. With mask 0 the given map
        // is passed on.
        logger.logEvent(eventType, label, (mask & 4) != 0 ? null : params);
    }

    public final void logFirestoreEvent(String collection, String doc, String group, String localeGroup, Map data) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        Intrinsics.checkNotNullParameter(doc, "doc");
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(localeGroup, "localeGroup");
        Intrinsics.checkNotNullParameter(data, "data");
        firestoreLogger.logEvent(collection, doc, group, localeGroup, data);
    }

    /** Without params, as Kotlin callers leave them out. */
    public final void logEvent(String eventType, String label) {
        // This routes through the bridge, so the overload ends in the three-argument logEvent with
        // null params. The type and label checks happen there.
        logEvent$default(this, eventType, label, null, 4, null);
    }

    public final void logEvent(String eventType, String label, Map params) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(label, "label");
        // The null before params and the mask 4 are handed to ErrorReporter's default helper,
        // which decides what they leave out.
        ErrorReporter.logDocumentDefault(this.eventLogger, eventType, label, null, params, 4, null);
    }

    public final void logMessage(String eventType, String subEvent, String msg) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        Intrinsics.checkNotNullParameter(subEvent, "subEvent");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The two null slots and mask 24 (bits 3 and 4) go to the period helper as given.
        PeriodEventLogger.logPeriodEventDefault(this.messageLogger, eventType, subEvent, msg, null, null, 24, null);
    }
}
