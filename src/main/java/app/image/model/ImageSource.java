/*
 * Describes an image as one of two Parcelable variants, each carrying an ImageItem and a deletable
 * flag that can be changed after creation. ImageDrawable adds a drawable resource ID; ImageFile
 * adds an optional file, thumbnail URL and drawable thumbnail ID. Each variant keeps its own
 * copies of the item and flag and implements the abstract accessors from them. For both,
 * writeToParcel writes fields in exactly the order the matching creator reads them back, so the
 * two must be changed together.
 */
package app.image.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageSource implements Parcelable {

    /**
     * The image item.
     */
    private final ImageItem imageItem;

    /**
     * Whether the image can be deleted.
     */
    private boolean canDelete;

    /**
     * Both variants reach this through the public marker constructor below, passing a null marker
     * that it ignores.
     */
    private ImageSource(ImageItem imageItem, boolean canDelete) {
        this.imageItem = imageItem;
        this.canDelete = canDelete;
    }

    public ImageSource(ImageItem imageItem, boolean canDelete, DefaultConstructorMarker marker) {
        this(imageItem, canDelete);
    }

    public abstract ImageItem getImageItem();

    public abstract boolean getCanDelete();

    public abstract void setCanDelete(boolean canDelete);

    public final static class ImageDrawable extends ImageSource {

        /**
         * Android looks up this static CREATOR field by name to rebuild an ImageDrawable from a
         * Parcel.
         */
        public static final Creator<ImageDrawable> CREATOR = new ImageDrawableCreator();

        public static final class ImageDrawableCreator implements Creator {

            public final ImageDrawable createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads in the order writeToParcel wrote: the item, the flag as an int where any
                // nonzero value means true, then the resource ID; Java evaluates these arguments
                // left to right, which keeps the reads in that order.
                return new ImageDrawable(
                        ImageItem.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt()
                );
            }


            public final ImageDrawable[] newArray(int size) {
                return new ImageDrawable[size];
            }
        }

        /**
         * The item and flag go to the base constructor and are also kept in this class's own
         * fields, which the overridden getters and setter use.
         */
        public ImageDrawable(ImageItem imageItem, boolean canDelete, final int drawableResId) {
            super(imageItem, canDelete, null);
            this.imageItem2 = imageItem;
            this.canDelete2 = canDelete;
            this.drawableResId = drawableResId;
        }

        /**
         * The image item.
         */
        private final ImageItem imageItem2;


        public ImageItem getImageItem() {
            return imageItem2;
        }

        /**
         * Whether the image can be deleted.
         */
        private boolean canDelete2;

        public boolean getCanDelete() {
            return canDelete2;
        }

        public void setCanDelete(boolean deletable) {
            this.canDelete2 = deletable;
        }

        /**
         * The resource ID of the drawable.
         */
        private final int drawableResId;

        public final int getDrawableResId() {
            return drawableResId;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Matches only another ImageDrawable, so an ImageFile with the same item and flag is never
         * equal; the item is compared null-safely, the flag and resource ID directly.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ImageDrawable)) {
                return false;
            } else {
                ImageDrawable other = (ImageDrawable) o;
                if (!Intrinsics.areEqual(this.getImageItem(), other.getImageItem())) {
                    return false;
                } else if (this.getCanDelete() != other.getCanDelete()) {
                    return false;
                } else {
                    return this.drawableResId == other.drawableResId;
                }
            }
        }

        public int hashCode() {
            // Folds the fields with the multiplier 31; the item must be non-null because its
            // hashCode is called directly. Example: item hash 10, deletable, resource ID 5 gives
            // (10*31+1)*31+5 = 9646.
            int result = this.getImageItem().hashCode();
            result = result * 31;
            boolean deletable = this.getCanDelete();
            int deletableHash;
            if (deletable) {
                deletableHash = 1;
            } else {
                // Reached only when the flag is false, so this always yields 0.
                deletableHash = deletable ? 1 : 0;
            }

            return (result + deletableHash) * 31 + Integer.hashCode(this.drawableResId);
        }

        public String toString() {
            return "ImageDrawable(imageItem=" + this.getImageItem() + ", canDelete=" + this.getCanDelete() + ", drawableResId=" + this.drawableResId + ")";
        }

        /**
         * Writes the item through its own writeToParcel, then the flag as 1 or 0, then the
         * resource ID.
         */
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            this.imageItem2.writeToParcel(out, flags);
            out.writeInt(this.getCanDelete() ? 1 : 0);
            out.writeInt(this.drawableResId);
        }
    }

    public final static class ImageFile extends ImageSource {
        public static final Creator<ImageFile> CREATOR = new ImageFileCreator();

        public static final class ImageFileCreator implements Creator {
            @Override
            public final ImageFile createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the item, the flag, the file, the thumbnail URL, then a presence int: 0
                // means no thumbnail ID, anything else means one more int follows holding it.
                // Arguments are evaluated left to right, so this order must stay aligned with
                // writeToParcel.
                return new ImageFile(
                        ImageItem.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        (File) parcel.readSerializable(),
                        parcel.readString(),
                        parcel.readInt() == 0 ? null : parcel.readInt()
                );
            }

            @Override
            public final ImageFile[] newArray(int size) {
                return new ImageFile[size];
            }
        }

        /**
         * File, thumbnail URL and thumbnail ID are all accepted as null.
         */
        public ImageFile(ImageItem imageItem, boolean canDelete, File file, String thumbnailUrl, Integer drawableThumbNailResId) {
            super(imageItem, canDelete, null);

            this.imageItem3 = imageItem;
            this.canDelete3 = canDelete;
            this.file = file;
            this.thumbnailUrl = thumbnailUrl;
            this.drawableThumbNailResId = drawableThumbNailResId;
        }

        /**
         * ImageFile constructor.
         *
         * @param imageItem          The image item.
         * @param canDelete          Indicates whether the image can be deleted.
         * @param file               The file of the image.
         * @param thumbnailUrl       The URL of the thumbnail.
         * @param drawableThumbNailResId The resource ID of the drawable thumbnail.
         * @param defaultsMask       Bits of the arguments that take their default value null.
         * @param marker             Unused marker.
         */
        public ImageFile(ImageItem imageItem, boolean canDelete, File file, String thumbnailUrl, Integer drawableThumbNailResId, int defaultsMask, DefaultConstructorMarker marker) {
            // Each set bit replaces one argument with null: 4 the file, 8 the URL, 0x10 the
            // thumbnail ID; the item and flag are never replaced. Example: mask 0x0C drops the
            // file and URL but keeps the given ID.
            this(imageItem, canDelete, (defaultsMask & 4) != 0 ? null : file, (defaultsMask & 8) != 0 ? null : thumbnailUrl, (defaultsMask & 0x10) != 0 ? null : drawableThumbNailResId);
        }

        /**
         * The image item.
         */
        private final ImageItem imageItem3;

        public ImageItem getImageItem() {
            return imageItem3;
        }

        /**
         * Whether the image can be deleted.
         */
        private boolean canDelete3;

        public boolean getCanDelete() {
            return canDelete3;
        }

        public void setCanDelete(boolean deletable) {
            this.canDelete3 = deletable;
        }

        /**
         * The file of the image.
         */
        private File file;


        public final File getFile() {
            return file;
        }

        /**
         * The URL of the thumbnail.
         */
        private String thumbnailUrl;

        public final String getThumbnailUrl() {
            return thumbnailUrl;
        }

        /**
         * The resource ID of the drawable thumbnail.
         */
        private Integer drawableThumbNailResId;


        public final Integer getDrawableThumbNailResId() {
            return drawableThumbNailResId;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Matches only another ImageFile and compares all five fields; Intrinsics.areEqual treats
         * two nulls as equal, so two files with no thumbnail URL still match.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof ImageFile)) {
                return false;
            }

            ImageFile other = (ImageFile) o;
            if (!Intrinsics.areEqual(this.getImageItem(), other.getImageItem())) {
                return false;
            } else if (this.getCanDelete() != other.getCanDelete()) {
                return false;
            } else if (!Intrinsics.areEqual(this.file, other.file)) {
                return false;
            } else if (!Intrinsics.areEqual(this.thumbnailUrl, other.thumbnailUrl)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.drawableThumbNailResId, other.drawableThumbNailResId);
            }
        }

        public int hashCode() {


            // Same fold as ImageDrawable, but each nullable field adds 0 when null; as there, the
            // item must be non-null.
            int result = this.getImageItem().hashCode();
            result = result * 31;
            boolean deletable = this.getCanDelete();
            int deletableHash;
            if (deletable) {
                deletableHash = 1;
            } else {
                deletableHash = deletable ? 1 : 0;
            }

            result = (result + deletableHash) * 31 + (this.file == null ? 0 : this.file.hashCode());
            result = result * 31 + (this.thumbnailUrl == null ? 0 : this.thumbnailUrl.hashCode());
            return result * 31 + (this.drawableThumbNailResId == null ? 0 : this.drawableThumbNailResId.hashCode());
        }

        public String toString() {
            return "ImageFile(imageItem=" + this.getImageItem() + ", canDelete=" + this.getCanDelete() + ", file=" + this.file + ", thumbnailUrl=" + this.thumbnailUrl + ", drawableThumbNailResId=" + this.drawableThumbNailResId + ")";
        }

        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            this.imageItem3.writeToParcel(out, flags);
            out.writeInt(this.getCanDelete() ? 1 : 0);
            // The file is written as a Serializable and read back with readSerializable and a cast
            // to File.
            out.writeSerializable(this.file);
            out.writeString(this.thumbnailUrl);
            // A leading 1 or 0 marks whether an ID follows, so a null ID costs one int and the
            // creator knows whether to read a second one.
            if (this.drawableThumbNailResId == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(this.drawableThumbNailResId);
            }

        }
    }
}
