/*
 * Value holder for one video entry: id, file name, position index, local thumbnail and video
 * paths, a thumbnail URL, and two flags. equals compares all eight fields, with Objects.equals for
 * the strings so two nulls match. hashCode folds the same fields in the same order, and toString
 * lists them in declaration order.
 */
package app.video.model;

import java.util.Objects;

public final class VideoItemDataModel {

  /**
   * The class has no setters, so these non-final fields are assigned only by the constructor.
   */
  private String id;

  private String fileName;

  private long index;

  /**
   * miniThumbnailPath has no getter; it is read only by equals, hashCode and toString.
   */
  private final String miniThumbnailPath;

  private final String videoPath;

  private final String miniThumbnailUrl;

  private final boolean isResource;

  private final boolean isFree;

  public VideoItemDataModel(
      String id,
      String fileName,
      long index,
      String miniThumbnailPath,
      String videoPath,
      String miniThumbnailUrl,
      boolean isResource,
      boolean isFree
  ) {
    this.id = id;
    this.fileName = fileName;
    this.index = index;
    this.miniThumbnailPath = miniThumbnailPath;
    this.videoPath = videoPath;
    this.miniThumbnailUrl = miniThumbnailUrl;
    this.isResource = isResource;
    this.isFree = isFree;
  }

  public String getId() {
    return id;
  }

  public String getFileName() {
    return fileName;
  }

  public long getIndex() {
    return index;
  }

  public String getMiniThumbnailUrl() {
    return miniThumbnailUrl;
  }

  public String getVideoPath() {
    return videoPath;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VideoItemDataModel)) return false;

    VideoItemDataModel that = (VideoItemDataModel) o;
    if (!Objects.equals(this.id, that.id)) return false;
    if (!Objects.equals(this.fileName, that.fileName)) return false;
    if (this.index != that.index) return false;
    if (!Objects.equals(this.miniThumbnailPath, that.miniThumbnailPath)) return false;
    if (!Objects.equals(this.videoPath, that.videoPath)) return false;
    if (!Objects.equals(this.miniThumbnailUrl, that.miniThumbnailUrl)) return false;
    if (this.isResource != that.isResource) return false;
    if (this.isFree != that.isFree) return false;

    return true;
  }

  public boolean isFree() {
    return isFree;
  }

  public boolean isResource() {
    return isResource;
  }

  @Override
  public int hashCode() {
    // Requires all five String fields to be non-null, because each one's hashCode is called
    // directly; each field is folded in as 31 * result + h.
    int result = id.hashCode();
    result = 31 * result + fileName.hashCode();
    // Long.hashCode gives (int)(index ^ (index >>> 32)); for example index 5 contributes 5, while
    // flags contribute 1 for true and 0 for false.
    result = 31 * result + Long.hashCode(index);
    result = 31 * result + miniThumbnailPath.hashCode();
    result = 31 * result + videoPath.hashCode();
    result = 31 * result + miniThumbnailUrl.hashCode();
    result = 31 * result + (isResource ? 1 : 0);
    result = 31 * result + (isFree ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoItemDataModel("
        + "id=" + id + ", "
        + "fileName=" + fileName + ", "
        + "index=" + index + ", "
        + "miniThumbnailPath=" + miniThumbnailPath + ", "
        + "videoPath=" + videoPath + ", "
        + "miniThumbnailUrl=" + miniThumbnailUrl + ", "
        + "isResource=" + isResource + ", "
        + "isFree=" + isFree
        + ")";
  }
}
