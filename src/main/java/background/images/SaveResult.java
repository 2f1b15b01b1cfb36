/*
 * Models the outcome of saving an image as a closed set of three cases: Idle, an Error carrying a
 * message, and a Success carrying an image string. The constructor is private, so only these
 * nested classes can extend SaveResult, and a caller can branch on instanceof over exactly these
 * three.
 */
package background.images;

import kotlin.jvm.internal.Intrinsics;

public abstract class SaveResult {
    private SaveResult() {
    }

    public static final class Error extends SaveResult {
        private final String message;

        public Error(String message) {
            super();
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * Two Errors are equal when their messages are equal; areEqual also treats two null
         * messages as equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Error)) {
                return false;
            } else {
                Error that = (Error)other;
                if (!Intrinsics.areEqual(this.message, that.message)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "SaveImageError(message=" + this.message + ")";
        }
    }

    public static final class Idle extends SaveResult {
        /**
         * The single shared Idle, with a private constructor and no equals override, so a
         * reference comparison against INSTANCE detects this case.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super();
        }
    }

    public static final class Success extends SaveResult {
        private final String image;

        public Success(String image) {
            super();
            this.image = image;
        }

        public final String getImage() {
            return this.image;
        }

        /**
         * Two Successes are equal when their image strings are equal, with two nulls counting as
         * equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Success)) {
                return false;
            } else {
                Success that = (Success)other;
                if (!Intrinsics.areEqual(this.image, that.image)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.image.hashCode();
        }

        @Override
        public String toString() {
            // The text uses the prefix SaveImageSuccess, not the class name Success, and the Error
            // case does the same with SaveImageError.
            return "SaveImageSuccess(image=" + this.image + ")";
        }
    }
}
