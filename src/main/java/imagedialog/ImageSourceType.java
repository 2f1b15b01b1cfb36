/*
 * Names four kinds of source an image can be loaded from.
 */
package imagedialog;

public enum ImageSourceType {
    NORMAL,
    THUMBNAIL_URL,
    THUMBNAIL_DRAWABLE,
    DRAWABLE;
}
