/*
 * Describes what an image area shows as a closed set of three states. Empty is one shared
 * instance, ErrorImage carries a message, and DisplayImage pairs the source with the object to
 * show. The private base constructor means only these nested classes can extend it. ErrorImage and
 * DisplayImage compare, hash and print by value.
 */
package app.imageonboarding;

import app.image.model.ImageSource;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageDisplayState {

    private ImageDisplayState() { }

    public static final class Empty extends ImageDisplayState {
        /**
         * This is the only instance. Identity comparison suffices because the constructor is
         * private.
         */
        public static final Empty instance = new Empty();
        private Empty() { }
    }

    public static final class ErrorImage extends ImageDisplayState {
        private final String msg;
        public ErrorImage(String msg) {
            // A null message throws through the Kotlin check before it is stored.
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.msg = msg;
        }
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ErrorImage)) return false;
            ErrorImage errorImage = (ErrorImage) other;
            if (!Intrinsics.areEqual(this.msg, errorImage.msg)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.msg.hashCode();
        }

        @Override
        public String toString() {
            String msg = this.msg;
            return "ErrorImage(msg=" + msg + ")";
        }
    }

    public static final class DisplayImage extends ImageDisplayState {
        private final ImageSource imageItem;
        /**
         * Typed as Object, so equality and hashing depend on whatever class is stored here.
         */
        private final Object image;
        public DisplayImage(ImageSource imageItemUIModel, Object image) {
            Intrinsics.checkNotNullParameter(imageItemUIModel, "imageItemUIModel");
            // Both arguments must be non-null; either null throws before anything is assigned.
            Intrinsics.checkNotNullParameter(image, "image");
            this.imageItem = imageItemUIModel;
            this.image = image;
        }
        public final Object getImage() {
            return this.image;
        }
        public final ImageSource getImageItem() {
            return this.imageItem;
        }
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DisplayImage)) return false;
            DisplayImage displayimage = (DisplayImage) other;
            if (!Intrinsics.areEqual(this.imageItem, displayimage.imageItem)) return false;
            if (!Intrinsics.areEqual(this.image, displayimage.image)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // With source hash 2 and image hash 5, this gives 2*31+5 = 67.
            return (this.imageItem.hashCode() * 31) + this.image.hashCode();
        }
        @Override
        public String toString() {
            ImageSource imageSource = this.imageItem;
            Object other = this.image;
            return "DisplayImage(imageItemUIModel=" + imageSource + ", image=" + other + ")";
        }
    }
}
