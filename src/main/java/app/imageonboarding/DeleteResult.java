/*
 * Models the outcome of deleting an image as a closed set of three states. Success and Error each
 * carry the targeted image, an id string and a flag for showing a message. Idle is a single shared
 * instance with no data. The base constructor is private, so only the nested classes can extend
 * it, and a consumer that checks these three types covers every case. Success and Error compare by
 * value over all three fields. Because each equals checks its own type, a Success is never equal
 * to an Error, even when their contents match.
 */
package app.imageonboarding;

import app.image.model.ImageSource;
import kotlin.jvm.internal.Intrinsics;

public abstract class DeleteResult {

    /**
     * Private, so subclasses can only be declared inside this class, where the nested classes may
     * still call it.
     */
    private DeleteResult() { }

    public static final class Success extends DeleteResult {
        private final ImageSource imageItem;
        private final String newImageId;
        private final boolean displaySuccessMsg;
        /**
         * Throws a NullPointerException through the Kotlin checks if the image or the id is null;
         * the boolean has no check.
         */
        public Success(ImageSource imageItemToDelete, String newImageId, boolean displaySuccessMsg) {
            Intrinsics.checkNotNullParameter(imageItemToDelete, "imageItemToDelete");
            Intrinsics.checkNotNullParameter(newImageId, "newImageId");
            this.imageItem = imageItemToDelete;
            this.newImageId = newImageId;
            this.displaySuccessMsg = displaySuccessMsg;
        }
        public final boolean getDisplaySuccessMsg() {
            return this.displaySuccessMsg;
        }
        public final ImageSource getImageItem() {
            return this.imageItem;
        }
        public final String getNewImageId() {
            return this.newImageId;
        }
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) return false;
            Success success = (Success) other;
            if (!Intrinsics.areEqual(this.imageItem, success.imageItem)) return false;
            if (!Intrinsics.areEqual(this.newImageId, success.newImageId)) return false;
            return this.displaySuccessMsg == success.displaySuccessMsg;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the multiplier 31, and the flag adds 1 or 0. For example,
            // image hash 2, id hash 3 and true give (2*31+3)*31+1 = 2016.
            int value = ((this.imageItem.hashCode() * 31) + this.newImageId.hashCode()) * 31;
            int value2 = this.displaySuccessMsg ? 1 : 0;
            return value + value2;
        }
        @Override
        public String toString() {
            ImageSource imageSource = this.imageItem;
            String id = this.newImageId;
            boolean flag = this.displaySuccessMsg;
            return "Success(imageItemToDelete=" + imageSource + ", newImageId=" + id + ", displaySuccessMsg=" + flag + ")";
        }
    }

    public static final class Error extends DeleteResult {
        private final ImageSource imageItem;
        private final String newImageId;
        private final boolean displaySuccessMsg;
        /**
         * Makes the same null checks as Success. Only the class differs, so callers tell a failure
         * apart by its type and read the same fields.
         */
        public Error(ImageSource imageItemToDelete, String newImageId, boolean displaySuccessMsg) {
            Intrinsics.checkNotNullParameter(imageItemToDelete, "imageItemToDelete");
            Intrinsics.checkNotNullParameter(newImageId, "newImageId");
            this.imageItem = imageItemToDelete;
            this.newImageId = newImageId;
            this.displaySuccessMsg = displaySuccessMsg;
        }
        public final boolean getDisplaySuccessMsg() {
            return this.displaySuccessMsg;
        }
        public final ImageSource getImageItem() {
            return this.imageItem;
        }
        public final String getNewImageId() {
            return this.newImageId;
        }
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            Error error = (Error) other;
            if (!Intrinsics.areEqual(this.imageItem, error.imageItem)) return false;
            if (!Intrinsics.areEqual(this.newImageId, error.newImageId)) return false;
            return this.displaySuccessMsg == error.displaySuccessMsg;
        }

        @Override
        public int hashCode() {
            int value = ((this.imageItem.hashCode() * 31) + this.newImageId.hashCode()) * 31;
            int value2 = this.displaySuccessMsg ? 1 : 0;
            return value + value2;
        }
        @Override
        public String toString() {
            ImageSource imageSource = this.imageItem;
            String id = this.newImageId;
            boolean flag = this.displaySuccessMsg;
            return "Error(imageItemToDelete=" + imageSource + ", newImageId=" + id + ", displaySuccessMsg=" + flag + ")";
        }
    }

    public static final class Idle extends DeleteResult {
        /**
         * This is the only instance. It has no equals override, so comparisons rely on identity,
         * which holds because the constructor is private.
         */
        public static final Idle instance = new Idle();
        private Idle() { }
    }
}
