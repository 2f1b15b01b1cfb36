/*
 * Holds a success flag and a non-null message; only the flag is read back, through getSuccess.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackResult {
    private final boolean success;
    private final String message;

    public FeedbackResult(boolean success, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.success = success;
        this.message = message;
    }

    public final boolean getSuccess() {
        return this.success;
    }
}
