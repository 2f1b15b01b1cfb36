package app.common;

import ph.Intrinsics;

public final class FeedbackResult {
    private final boolean success;
    private final String message;

    /**
     * Carries the success flag and a message, which must not be null.
     */
    public FeedbackResult(boolean success, String message) {
        Intrinsics.f(message, "message");
        this.success = success;
        this.message = message;
    }

    public final boolean getSuccess() {
        return this.success;
    }
}
