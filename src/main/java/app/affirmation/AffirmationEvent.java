/*
 * Defines the events the affirmation screen's view model sends alongside its states. ErrorEvent
 * carries a message, which the fragment turns into a toast.
 */
package app.affirmation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AffirmationEvent {

    public static final class ErrorEvent extends AffirmationEvent {

        @NonNull
        private final String message;

        /**
         * Passes null to the marker constructor, which is the only public way into the private
         * base constructor.
         */
        public ErrorEvent(@NonNull String msg) {
            super(null);

            this.message = msg;
        }

        @NonNull
        public final String getMessage() {
            return this.message;
        }

        /**
         * Equality depends only on the message text, so two errors with the same text are equal.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AffirmationEvent.ErrorEvent)) {
                return false;
            } else {
                ErrorEvent that = (ErrorEvent) other;
                if (!Intrinsics.areEqual(this.message, that.message)) {
                    return false;
                } else {
                    return true;
                }
            }

        }

        public int hashCode() {
            return this.message.hashCode();
        }

        @NonNull
        public String toString() {
            return "Error(msg=" + this.message + ")";
        }
    }


    /**
     * The marker argument is ignored. This constructor only forwards to the private no-argument
     * one so that subclasses can be built.
     */
    public AffirmationEvent(DefaultConstructorMarker marker) {
        this();
    }

    private AffirmationEvent() {
    }

}
