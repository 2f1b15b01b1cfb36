/*
 * Defines the events an image or video picker screen can send, as one abstract base with a
 * singleton Empty and eight data-holding subclasses. The events cover picking an image by id,
 * picking an image item with its load type and an optional placeholder, and picking a video with
 * its Uri. They also cover saving a chosen image or video, reporting a deleted image, previewing a
 * custom image by Uri and choosing a custom image. Required fields are null-checked in the
 * constructors and held final, so an event cannot change after creation. Equality, hashing and
 * toString are built from the fields, so two events with equal contents compare equal.
 */
package imagedialog;

import android.net.Uri;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import app.video.model.VideoItemUIModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageEvent {

    public static final class Empty extends ImageEvent {
        /**
         * Empty holds nothing and keeps identity equality, so it matches only when compared
         * against this shared instance.
         */
        public static final Empty instance = new Empty();
        private Empty() {
            super(null);
        }
    }

    public static final class OnImageIdSelected extends ImageEvent {
        private final String newImageId;

        /**
         * Carries just an image id string; the null check means the event cannot be created
         * without one.
         */
        public OnImageIdSelected(String newImageId) {
            super(null);
            Intrinsics.checkNotNullParameter(newImageId, "newImageId");
            this.newImageId = newImageId;
        }

        public final String getNewImageId() {
            return this.newImageId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Because each subclass is final, the instanceof test matches only objects of the same
            // class.
            if (!(o instanceof OnImageIdSelected)) {
                return false;
            }
            OnImageIdSelected other = (OnImageIdSelected) o;
            // Equality reduces to string equality of the id, so two events for the same id are
            // interchangeable.
            return Intrinsics.areEqual(this.newImageId, other.newImageId);
        }

        @Override
        public int hashCode() {
            return this.newImageId.hashCode();
        }

        @Override
        public String toString() {
            return "OnImageIdSelected(newImageId=" + this.newImageId + ")";
        }
    }

    public static final class OnImageItemSelected extends ImageEvent {
        private final ImageItem imageItem;
        /**
         * imageLoadType is required, while placeHolderResources is a boxed Integer that may be
         * null when no placeholder is given.
         */
        private final ImageSourceType imageLoadType;
        private final Integer placeHolderResources;

        public OnImageItemSelected(ImageItem imageItem, ImageSourceType imageLoadType, Integer placeHolderResources) {
            super(null);
            Intrinsics.checkNotNullParameter(imageItem, "imageItem");
            // Only the first two arguments are checked; placeHolderResources is stored without a
            // check.
            Intrinsics.checkNotNullParameter(imageLoadType, "imageLoadType");
            this.imageItem = imageItem;
            this.imageLoadType = imageLoadType;
            this.placeHolderResources = placeHolderResources;
        }

        public final ImageItem getImageItem() {
            return this.imageItem;
        }

        public final ImageSourceType getImageLoadType() {
            return this.imageLoadType;
        }

        public final Integer getPlaceHolderResources() {
            return this.placeHolderResources;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnImageItemSelected)) {
                return false;
            }
            OnImageItemSelected other = (OnImageItemSelected) o;
            if (!Intrinsics.areEqual(this.imageItem, other.imageItem)) {
                return false;
            }
            // The load type is compared with != , by reference rather than with equals, unlike the
            // other two fields.
            if (this.imageLoadType != other.imageLoadType) {
                return false;
            }
            return Intrinsics.areEqual(this.placeHolderResources, other.placeHolderResources);
        }

        @Override
        public int hashCode() {
            // Hashes as (image * 31 + loadType) * 31 + placeholder, where a null placeholder
            // counts as 0. With hashes 2 and 5 and no placeholder, that gives (62 + 5) * 31 =
            // 2077.
            int result = (this.imageItem.hashCode() * 31 + this.imageLoadType.hashCode()) * 31;
            return result + (this.placeHolderResources == null ? 0 : this.placeHolderResources.hashCode());
        }

        @Override
        public String toString() {
            return "OnImageItemSelected(imageItem=" + this.imageItem + ", imageLoadType=" + this.imageLoadType
                    + ", placeHolderResources=" + this.placeHolderResources + ")";
        }
    }

    public static final class OnVideoItemSelected extends ImageEvent {
        private final VideoItemUIModel videoItemUIModel;
        /**
         * Pairs the selected video's UI model with the Uri used for it; both must be non-null.
         */
        private final Uri videoUri;

        public OnVideoItemSelected(VideoItemUIModel videoItemUIModel, Uri videoUri) {
            super(null);
            Intrinsics.checkNotNullParameter(videoItemUIModel, "videoItemUIModel");
            Intrinsics.checkNotNullParameter(videoUri, "videoUri");
            this.videoItemUIModel = videoItemUIModel;
            this.videoUri = videoUri;
        }

        public final VideoItemUIModel getVideoItemUIModel() {
            return this.videoItemUIModel;
        }

        public final Uri getVideoUri() {
            return this.videoUri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnVideoItemSelected)) {
                return false;
            }
            OnVideoItemSelected other = (OnVideoItemSelected) o;
            if (!Intrinsics.areEqual(this.videoItemUIModel, other.videoItemUIModel)) {
                return false;
            }
            return Intrinsics.areEqual(this.videoUri, other.videoUri);
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based combination as the other two-field events: model hash * 31 +
            // Uri hash.
            return this.videoItemUIModel.hashCode() * 31 + this.videoUri.hashCode();
        }

        @Override
        public String toString() {
            return "OnVideoItemSelected(videoItemUIModel=" + this.videoItemUIModel + ", videoUri=" + this.videoUri + ")";
        }
    }

    public static final class SaveSelectedImageId extends ImageEvent {
        /**
         * Wraps the image item to be saved as the selection; equality and hash come from that item
         * alone.
         */
        private final ImageItem imageItem;

        public SaveSelectedImageId(ImageItem imageItem) {
            super(null);
            Intrinsics.checkNotNullParameter(imageItem, "imageItem");
            this.imageItem = imageItem;
        }

        public final ImageItem getImageItem() {
            return this.imageItem;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SaveSelectedImageId)) {
                return false;
            }
            SaveSelectedImageId other = (SaveSelectedImageId) o;
            return Intrinsics.areEqual(this.imageItem, other.imageItem);
        }

        @Override
        public int hashCode() {
            return this.imageItem.hashCode();
        }

        @Override
        public String toString() {
            return "SaveSelectedImageId(imageItem=" + this.imageItem + ")";
        }
    }

    public static final class SaveSelectedVideoId extends ImageEvent {
        /**
         * Video counterpart of SaveSelectedImageId, holding the video UI model instead of an image
         * item.
         */
        private final VideoItemUIModel videoItemUIModel;

        public SaveSelectedVideoId(VideoItemUIModel videoItemUIModel) {
            super(null);
            Intrinsics.checkNotNullParameter(videoItemUIModel, "videoItemUIModel");
            this.videoItemUIModel = videoItemUIModel;
        }

        public final VideoItemUIModel getVideoItemUIModel() {
            return this.videoItemUIModel;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SaveSelectedVideoId)) {
                return false;
            }
            SaveSelectedVideoId other = (SaveSelectedVideoId) o;
            return Intrinsics.areEqual(this.videoItemUIModel, other.videoItemUIModel);
        }

        @Override
        public int hashCode() {
            return this.videoItemUIModel.hashCode();
        }

        @Override
        public String toString() {
            return "SaveSelectedVideoId(videoItemUIModel=" + this.videoItemUIModel + ")";
        }
    }

    public static final class OnPostImageDeleted extends ImageEvent {
        /**
         * Holds the image item that was deleted; equality and hash depend on that item only.
         */
        private final ImageItem deletedImage;

        public OnPostImageDeleted(ImageItem deletedImage) {
            super(null);
            Intrinsics.checkNotNullParameter(deletedImage, "deletedImage");
            this.deletedImage = deletedImage;
        }

        public final ImageItem getDeletedImage() {
            return this.deletedImage;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnPostImageDeleted)) {
                return false;
            }
            OnPostImageDeleted other = (OnPostImageDeleted) o;
            return Intrinsics.areEqual(this.deletedImage, other.deletedImage);
        }

        @Override
        public int hashCode() {
            return this.deletedImage.hashCode();
        }

        @Override
        public String toString() {
            return "OnPostImageDeleted(deletedImage=" + this.deletedImage + ")";
        }
    }

    public static final class OnCustomImagePreview extends ImageEvent {
        /**
         * Carries only the Uri of a custom image, with no ImageItem, unlike the other image
         * events.
         */
        private final Uri uri;

        public OnCustomImagePreview(Uri uri) {
            super(null);
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        public final Uri getUri() {
            return this.uri;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnCustomImagePreview)) {
                return false;
            }
            OnCustomImagePreview other = (OnCustomImagePreview) o;
            return Intrinsics.areEqual(this.uri, other.uri);
        }

        @Override
        public int hashCode() {
            return this.uri.hashCode();
        }

        @Override
        public String toString() {
            return "OnCustomImagePreview(uri=" + this.uri + ")";
        }
    }

    public static final class OnCustomImageSelected extends ImageEvent {
        private final ImageItem imageItem;

        /**
         * Holds a custom image as a full ImageItem, unlike OnCustomImagePreview, which holds only
         * its Uri.
         */
        public OnCustomImageSelected(ImageItem imageItem) {
            super(null);
            Intrinsics.checkNotNullParameter(imageItem, "imageItem");
            this.imageItem = imageItem;
        }

        public final ImageItem getImageItem() {
            return this.imageItem;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OnCustomImageSelected)) {
                return false;
            }
            OnCustomImageSelected other = (OnCustomImageSelected) o;
            return Intrinsics.areEqual(this.imageItem, other.imageItem);
        }

        @Override
        public int hashCode() {
            return this.imageItem.hashCode();
        }

        @Override
        public String toString() {
            return "OnCustomImageSelected(imageItem=" + this.imageItem + ")";
        }
    }

    /**
     * Subclasses call this with null; it only forwards to the private constructor, and the marker
     * value is never read.
     */
    public ImageEvent(DefaultConstructorMarker marker) {
        this();
    }

    private ImageEvent() {}
}
