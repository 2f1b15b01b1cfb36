/*
 * Models the outcome of deleting an image as a small family of value types: a shared Empty
 * instance, and Success and Error, which both carry the ImageSource being deleted and a non-null
 * new image id. Each subclass calls super(null), which goes through the DefaultConstructorMarker
 * constructor to the private no-argument one. Success and Error define equals, hashCode and
 * toString from their two fields, while Empty keeps identity equality.
 */
package imagedialog;

import app.image.model.ImageSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageDeleteResult {

    public static final class Empty extends ImageDeleteResult {
        /**
         * Empty has no fields and no equals override, so code should compare against this single
         * instance.
         */
        public static final Empty instance = new Empty();
        private Empty() {
            super(null);
        }
    }

    public static final class Success extends ImageDeleteResult {
        private final ImageSource imageItemToDelete;
        private final String newImageId;

        public Success(ImageSource imageItemToDelete, String newImageId) {
            super(null);
            // Both arguments are checked here, so the getters never return null and hashCode can
            // call hashCode on both fields directly.
            Intrinsics.checkNotNullParameter(imageItemToDelete, "imageItemToDelete");
            Intrinsics.checkNotNullParameter(newImageId, "newImageId");
            this.imageItemToDelete = imageItemToDelete;
            this.newImageId = newImageId;
        }

        public final ImageSource getImageItemToDelete() {
            return this.imageItemToDelete;
        }

        public final String getNewImageId() {
            return this.newImageId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Because of the instanceof test, a Success never equals an Error, even when both hold
            // the same image and id.
            if (!(o instanceof Success)) {
                return false;
            }
            Success other = (Success) o;
            if (!Intrinsics.areEqual(this.imageItemToDelete, other.imageItemToDelete)) {
                return false;
            }
            return Intrinsics.areEqual(this.newImageId, other.newImageId);
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes as 31 * image + id, so equal objects give equal
            // hashes, as equals requires.
            return this.imageItemToDelete.hashCode() * 31 + this.newImageId.hashCode();
        }

        @Override
        public String toString() {
            return "Success(imageItemToDelete=" + this.imageItemToDelete + ", newImageId=" + this.newImageId + ")";
        }
    }

    public static final class Error extends ImageDeleteResult {
        private final ImageSource imageItemToDelete;
        private final String newImageId;

        public Error(ImageSource imageItemToDelete, String newImageId) {
            super(null);
            Intrinsics.checkNotNullParameter(imageItemToDelete, "imageItemToDelete");
            // Same null checks and field layout as Success; only the type tells a failed deletion
            // apart from a successful one.
            Intrinsics.checkNotNullParameter(newImageId, "newImageId");
            this.imageItemToDelete = imageItemToDelete;
            this.newImageId = newImageId;
        }

        public final ImageSource getImageItemToDelete() {
            return this.imageItemToDelete;
        }

        public final String getNewImageId() {
            return this.newImageId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            Error other = (Error) o;
            if (!Intrinsics.areEqual(this.imageItemToDelete, other.imageItemToDelete)) {
                return false;
            }
            return Intrinsics.areEqual(this.newImageId, other.newImageId);
        }

        @Override
        public int hashCode() {
            return this.imageItemToDelete.hashCode() * 31 + this.newImageId.hashCode();
        }

        @Override
        public String toString() {
            return "Error(imageItemToDelete=" + this.imageItemToDelete + ", newImageId=" + this.newImageId + ")";
        }
    }

    public ImageDeleteResult(DefaultConstructorMarker marker) {
        this();
    }

    private ImageDeleteResult() {}
}
