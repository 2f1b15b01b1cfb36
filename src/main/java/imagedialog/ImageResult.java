/*
 * Represents the result of an image operation as either the shared Empty instance or a Success
 * carrying a non-null ImageItem. Both are built through the marker constructor, which forwards to
 * the private one.
 */
package imagedialog;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageResult {

    public static final class Empty extends ImageResult {
        /**
         * Empty keeps identity equality, so results should be compared against this instance.
         */
        public static final Empty instance = new Empty();
        private Empty() {
            super(null);
        }
    }

    public static final class Success extends ImageResult {
        private final ImageItem imageItem;

        public Success(ImageItem imageItem) {
            super(null);
            Intrinsics.checkNotNullParameter(imageItem, "imageItem");
            // equals, hashCode and toString all derive from this one item, so two Success results
            // for equal items compare equal.
            this.imageItem = imageItem;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Success)) {
                return false;
            }
            Success other = (Success) o;
            return Intrinsics.areEqual(this.imageItem, other.imageItem);
        }

        @Override
        public int hashCode() {
            return this.imageItem.hashCode();
        }

        @Override
        public String toString() {
            return "Success(imageItem=" + this.imageItem + ")";
        }
    }

    public ImageResult(DefaultConstructorMarker marker) {
        this();
    }

    private ImageResult() {}
}
