/*
 * Models the outcome of an operation as exactly one of two subclasses: SuccessResult carrying an
 * arbitrary, possibly null data object, or ErrorResult carrying a non-null message. Both behave as
 * value types, since equality, hash code and string form depend only on the wrapped field, so two
 * results with equal payloads compare equal. Subclasses reach the private base constructor through
 * the public marker constructor.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract sealed class FirestoreResult permits FirestoreResult.SuccessResult, FirestoreResult.ErrorResult {

    public static final class SuccessResult extends FirestoreResult {
        private final Object data;

        public SuccessResult(Object obj) {
            // Passes null to the marker constructor; the argument is ignored and only makes the
            // private base constructor reachable.
            super(null);
            this.data = obj;
        }

        public final Object getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SuccessResult) && Intrinsics.areEqual(this.data, ((SuccessResult) obj).data);
        }

        @Override
        public int hashCode() {
            Object obj = this.data;
            // Null data hashes to 0, which matches equals treating two null payloads as equal.
            if (obj == null) {
                return 0;
            }
            return obj.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ')';
        }
    }

    public static final class ErrorResult extends FirestoreResult {
        private final String message;

        public ErrorResult(String message) {
            super(null);
            // A null message is rejected with an exception here, which is what lets hashCode call
            // message.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof ErrorResult) && Intrinsics.areEqual(this.message, ((ErrorResult) obj).message);
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "Error(message=" + this.message + ')';
        }
    }

    private FirestoreResult() {
    }

    public FirestoreResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
