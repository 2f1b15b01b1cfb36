/*
 * Parcelable UI model for one video item with id, file name, thumbnail URL, resource and free
 * flags, video path, a canDelete flag and a Uri. writeToParcel writes the eight fields in
 * constructor order, each boolean as an int 1 or 0. VideoItemUIModelCreator reads them back in
 * that same order, so the two must change together. copy builds a new instance from explicit
 * values, and copy$default lets a caller keep chosen current fields through a bit mask. Only id
 * can change after construction, through setId.
 */
package app.video.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoItemUIModel implements Parcelable {
    public static final Companion COMPANION = new Companion(null);
    public static final int SPAN_COUNT = 8;
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VideoItemUIModel> CREATOR = new VideoItemUIModelCreator();
    private String id;
    private String fileName;
    private final String miniThumbnailUrl;
    private final boolean isResource;
    private final boolean isFree;
    private final String videoPath;
    private final boolean canDelete;
    private final Uri uri;

    public VideoItemUIModel(String id, String fileName, String miniThumbnailUrl, boolean isResource, boolean isFree, String videoPath, boolean canDelete, Uri uri) {
        this.id = id;
        this.fileName = fileName;
        this.miniThumbnailUrl = miniThumbnailUrl;
        this.isResource = isResource;
        this.isFree = isFree;
        this.videoPath = videoPath;
        this.canDelete = canDelete;
        this.uri = uri;
    }

    // Each set bit of mask keeps the current value of the matching field instead of the argument.
    public static VideoItemUIModel copy$default(VideoItemUIModel videoItemUIModel, String id, String fileName, String miniThumbnailUrl, boolean isResource, boolean isFree, String videoPath, boolean canDelete, Uri uri, int mask, Object defaults) {
        // For example, mask 5 (1 + 4) keeps the current id and miniThumbnailUrl and takes every
        // other field from the arguments; the defaults argument is never read.
        return videoItemUIModel.copy((mask & 1) != 0 ? videoItemUIModel.id : id, (mask & 2) != 0 ? videoItemUIModel.fileName : fileName, (mask & 4) != 0 ? videoItemUIModel.miniThumbnailUrl : miniThumbnailUrl, (mask & 8) != 0 ? videoItemUIModel.isResource : isResource, (mask & 16) != 0 ? videoItemUIModel.isFree : isFree, (mask & 32) != 0 ? videoItemUIModel.videoPath : videoPath, (mask & 64) != 0 ? videoItemUIModel.canDelete : canDelete, (mask & 128) != 0 ? videoItemUIModel.uri : uri);
    }

    public final VideoItemUIModel copy(String id, String fileName, String miniThumbnailUrl, boolean isResource, boolean isFree, String videoPath, boolean canDelete, Uri uri) {
        // Always returns a new instance and leaves the receiver unchanged.
        return new VideoItemUIModel(id, fileName, miniThumbnailUrl, isResource, isFree, videoPath, canDelete, uri);
    }

    public boolean getCanDelete() {
        return this.canDelete;
    }

    /**
     * 0 declares that the parceled data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return this.id;
    }

    public String getFileName() {
        return this.fileName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoItemUIModel)) return false;
        VideoItemUIModel that = (VideoItemUIModel) o;

        if (!Objects.equals(this.id, that.id)) return false;
        if (!Objects.equals(this.fileName, that.fileName)) return false;
        if (!Objects.equals(this.miniThumbnailUrl, that.miniThumbnailUrl)) return false;
        if (isResource != that.isResource) return false;
        if (isFree != that.isFree) return false;
        if (!Objects.equals(this.videoPath, that.videoPath)) return false;
        if (canDelete != that.canDelete) return false;
        if (!Objects.equals(this.uri, that.uri)) return false;

        return true;
    }

    public String getMiniThumbnailUrl() {
        return this.miniThumbnailUrl;
    }

    public Uri getUri() {
        return this.uri;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public boolean isFree() {
        return isFree;
    }

    public boolean isResource() {
        return isResource;
    }

    /**
     * id takes part in equals and hashCode, so an instance stored as a key in a hash-based
     * collection gets a new hash after setId.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        // Requires id, fileName, miniThumbnailUrl and videoPath to be non-null; only uri is
        // null-checked and then contributes 0.
        int result = id.hashCode();

        result = 31 * result + fileName.hashCode();
        result = 31 * result + miniThumbnailUrl.hashCode();
        // Multiplying here and adding the flag on the next step equals 31 * result + (flag ? 1 :
        // 0), split across two statements.
        result = 31 * result;

        result = result + (isResource ? 1 : 0);
        result = 31 * result;

        result = result + (isFree ? 1 : 0);

        result = 31 * result + videoPath.hashCode();
        result = 31 * result;

        result = result + (canDelete ? 1 : 0);
        result = 31 * result;

        result = result + (uri == null ? 0 : uri.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "VideoItemUIModel("
                + "id=" + id + ", "
                + "fileName=" + fileName + ", "
                + "miniThumbnailUrl=" + miniThumbnailUrl + ", "
                + "isResource=" + isResource + ", "
                + "isFree=" + isFree + ", "
                + "videoPath=" + videoPath + ", "
                + "canDelete=" + canDelete + ", "
                + "uri=" + uri
                + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeString(id);
        out.writeString(fileName);
        out.writeString(miniThumbnailUrl);
        out.writeInt(isResource ? 1 : 0);
        out.writeInt(isFree ? 1 : 0);
        out.writeString(videoPath);
        out.writeInt(canDelete ? 1 : 0);
        // writeParcelable records the Uri's class so readParcelable can rebuild it with the class
        // loader; a null Uri is written and read back as null.
        out.writeParcelable(uri, flag);
    }

    /**
     * Companion has no members; its public constructor taking DefaultConstructorMarker only
     * forwards to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final class VideoItemUIModelCreator implements Parcelable.Creator<VideoItemUIModel> {
        @Override
        public final VideoItemUIModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow the constructor's
            // parameter order, which writeToParcel used; any non-zero int reads back as true.
            return new VideoItemUIModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, (Uri) parcel.readParcelable(VideoItemUIModel.class.getClassLoader()));
        }

        @Override
        public final VideoItemUIModel[] newArray(int size) {
            // Returns an array of size null slots.
            return new VideoItemUIModel[size];
        }
    }
}
