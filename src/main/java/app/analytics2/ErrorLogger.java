/*
 * Reports errorMsg as a "bug" document through ErrorReporter, with the default period range and
 * data map.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogger {
    public final void logError(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        ErrorReporter.logDocumentDefault(new ErrorReporter(), "bug", errorMsg, null, null, 12, null);
    }
}
