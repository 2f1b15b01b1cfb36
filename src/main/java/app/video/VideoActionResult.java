/*
 * Models the outcome of a video action as a fixed set of result types; the private base
 * constructor limits subclasses to the nested ones. Idle and Dismissed carry no data and each
 * exists as one shared instance. The other results carry the affected video item and related data,
 * and they compare field by field. Each data-carrying result defines equals, hashCode and toString
 * over its fields.
 */
package app.video;

import java.io.File;

import app.video.model.VideoItemUIModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoActionResult {
    /**
     * Private, so only the nested classes can extend it and the set of results cannot grow from
     * outside.
     */
    private VideoActionResult() {
    }

    public static final class Idle extends VideoActionResult {
        /**
         * The only Idle that can exist, since its constructor is private; identity comparison
         * therefore suffices.
         */
        public static final Idle instance = new Idle();

        private Idle() {
            super();
        }
    }

    public static final class Dismissed extends VideoActionResult {
        /**
         * Shared single instance like Idle, keeping Object's identity equality.
         */
        public static final Dismissed instance = new Dismissed();

        private Dismissed() {
            super();
        }
    }

    /**
     * Result of a successful save, pairing the video item with the saved file.
     */
    public static final class SaveImageSuccess extends VideoActionResult {
        private final VideoItemUIModel videoItem;
        private final File video;

        public SaveImageSuccess(VideoItemUIModel videoItemUIModel, File video) {
            super();
            this.videoItem = videoItemUIModel;
            this.video = video;
        }

        public final VideoItemUIModel getVideoItem() {
            return videoItem;
        }

        public final File getVideo() {
            return video;
        }

        /**
         * Equal only when both the item and the file are equal; Intrinsics.areEqual treats two
         * nulls as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SaveImageSuccess)) {
                return false;
            } else {
                SaveImageSuccess that = (SaveImageSuccess) o;
                if (!Intrinsics.areEqual(videoItem, that.videoItem)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(video, that.video);
                }
            }
        }

        /**
         * Mixes both field hashes with the factor 31, consistent with equals; for example, hashes
         * 2 and 5 give 2 * 31 + 5 = 67.
         */
        @Override
        public int hashCode() {
            return videoItem.hashCode() * 31 + video.hashCode();
        }

        @Override
        public String toString() {
            VideoItemUIModel item = videoItem;
            File file = video;
            // The item is labelled videoItemUIModel, the constructor parameter name, rather than
            // the field name videoItem.
            return "SaveImageSuccess(videoItemUIModel=" + item + ", video=" + file + ")";
        }
    }

    /**
     * Carries a message meant for the user when saving fails; equality and hash depend on the
     * message alone.
     */
    public static final class SaveVideoError extends VideoActionResult {
        private final String userMsg;

        public SaveVideoError(String userMsg) {
            super();
            this.userMsg = userMsg;
        }

        public final String getUserMsg() {
            return userMsg;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof SaveVideoError)) {
                return false;
            } else {
                SaveVideoError that = (SaveVideoError) o;
                if (!Intrinsics.areEqual(userMsg, that.userMsg)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return userMsg.hashCode();
        }

        @Override
        public String toString() {
            return "SaveVideoError(userMsg=" + userMsg + ")";
        }
    }

    /**
     * Successful deletion, holding the deleted item and a newImageId string; both fields take part
     * in equality.
     */
    public static final class VideoDeleteSuccess extends VideoActionResult {
        private final VideoItemUIModel videoItemToDelete;
        private final String newImageId;

        public VideoDeleteSuccess(VideoItemUIModel videoItemToDelete, String newImageId) {
            super();
            this.videoItemToDelete = videoItemToDelete;
            this.newImageId = newImageId;
        }

        public final String getNewImageId() {
            return newImageId;
        }

        public final VideoItemUIModel getVideoItemToDelete() {
            return videoItemToDelete;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof VideoDeleteSuccess)) {
                return false;
            } else {
                VideoDeleteSuccess that = (VideoDeleteSuccess) o;
                if (!Intrinsics.areEqual(videoItemToDelete, that.videoItemToDelete)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(newImageId, that.newImageId);
                }
            }
        }

        @Override
        public int hashCode() {
            return videoItemToDelete.hashCode() * 31 + newImageId.hashCode();
        }

        @Override
        public String toString() {
            VideoItemUIModel item = videoItemToDelete;
            String imageId = newImageId;
            return "VideoDeleteSuccess(videoItemToDelete=" + item + ", newImageId=" + imageId + ")";
        }
    }

    /**
     * Same fields and field-by-field equality as VideoDeleteSuccess, but a distinct type; each
     * equals checks its own type, so a success and an error with equal fields are never equal.
     */
    public static final class VideoDeleteError extends VideoActionResult {
        private final VideoItemUIModel videoItemToDelete;
        private final String newImageId;

        public VideoDeleteError(VideoItemUIModel videoItemToDelete, String newImageId) {
            super();
            this.videoItemToDelete = videoItemToDelete;
            this.newImageId = newImageId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof VideoDeleteError)) {
                return false;
            } else {
                VideoDeleteError that = (VideoDeleteError) o;
                if (!Intrinsics.areEqual(videoItemToDelete, that.videoItemToDelete)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(newImageId, that.newImageId);
                }
            }
        }

        @Override
        public int hashCode() {
            return videoItemToDelete.hashCode() * 31 + newImageId.hashCode();
        }

        @Override
        public String toString() {
            VideoItemUIModel item = videoItemToDelete;
            String imageId = newImageId;
            return "VideoDeleteError(videoItemToDelete=" + item + ", newImageId=" + imageId + ")";
        }
    }
}
