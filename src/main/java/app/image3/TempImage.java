/*
 * Holds a mutable pair of nullable image sources, a resource id and a storage path, and compares,
 * hashes and prints instances by both values. Because the setters change the same fields that
 * equals and hashCode read, an instance's hash follows its current values.
 */
package app.image3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model of a temporary image, given by a resource id or a storage path.
 */
public final class TempImage {
    private Integer imageResourceId;
    private String imageStoragePath;

    public TempImage() {
        // Leaves both sources null.
        this(null, null);
    }

    public TempImage(Integer imageResourceId, String imageStoragePath) {
        this.imageResourceId = imageResourceId;
        this.imageStoragePath = imageStoragePath;
    }

    // Each bit set in mask replaces the matching argument with null.
    public TempImage(Integer imageResourceId, String imageStoragePath, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 turns new TempImage(5, "p", 2, null) into id 5 with a null path, and
        // mask 3 clears both.
        this((mask & 1) != 0 ? null : imageResourceId, (mask & 2) != 0 ? null : imageStoragePath);
    }

    public final Integer getImageResourceId() {
        return this.imageResourceId;
    }

    public final String getImageStoragePath() {
        return this.imageStoragePath;
    }

    public final void setImageResourceId(Integer resourceId) {
        this.imageResourceId = resourceId;
    }

    public final void setImageStoragePath(String storagePath) {
        this.imageStoragePath = storagePath;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TempImage)) {
            return false;
        } else {
            TempImage tempImage = (TempImage)other;
            // Intrinsics.areEqual treats two nulls as equal, so two images with neither source set
            // compare equal.
            if (!Intrinsics.areEqual(this.imageResourceId, tempImage.imageResourceId)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.imageStoragePath, tempImage.imageStoragePath)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        Integer integer = this.imageResourceId;
        // For example, id 7 and a null path give 7 * 31 + 0 = 217; a null id contributes 0 before
        // the path's hash is added.
        int integerHash = (integer == null ? 0 : integer.hashCode()) * 31;
        String storagePath = this.imageStoragePath;
        return integerHash + (storagePath != null ? storagePath.hashCode() : 0);
    }

    @Override
    public String toString() {
        Integer integer = this.imageResourceId;
        String storagePath = this.imageStoragePath;
        // Null fields print as the text "null".
        return "TempImage(imageResourceId=" + integer + ", imageStoragePath=" + storagePath + ')';
    }
}
