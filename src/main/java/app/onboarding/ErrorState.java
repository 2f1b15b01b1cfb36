/*
 * Represents an error as a value holding one message meant for the user and a separate one for
 * event logging. Two errors are equal when both of their messages match, with nulls also matching
 * each other.
 */
package app.onboarding;

import java.util.Objects;

public abstract class ErrorState {
    /**
     * The private constructor keeps Error the only subtype.
     */
    private ErrorState() {
    }

    // Error type
    public static final class Error extends ErrorState {
        private final String userMessage;
        private final String eventMessage;

        public Error(String userMsg, String eventMsg) {
            this.userMessage = userMsg;
            this.eventMessage = eventMsg;
        }

        public final String getEventMessage() {
            return this.eventMessage;
        }

        public final String getUserMessage() {
            return this.userMessage;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Error)) {
                return false;
            } else {
                Error error = (Error) other;
                if (!Objects.equals(this.userMessage, error.userMessage)) {
                    return false;
                } else {
                    return Objects.equals(this.eventMessage, error.eventMessage);
                }
            }
        }

        public int hashCode() {
            // Computes 31 times the user message hash plus the event message hash, where null
            // counts as 0; for example, hashes 2 and 5 give 67.
            return Objects.hashCode(this.userMessage) * 31 + Objects.hashCode(this.eventMessage);
        }

        public String toString() {
            return "Error(userMsg=" + this.userMessage + ", eventMsg=" + this.eventMessage + ")";
        }
    }
}
