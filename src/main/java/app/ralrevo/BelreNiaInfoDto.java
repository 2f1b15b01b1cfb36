/*
 * Groups a title, a description and a raw List of entries into one value with field-wise equals,
 * hashCode and toString. The list is stored and returned by reference, so any holder can change
 * the contents this object compares and hashes by.
 */
package app.ralrevo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BelreNiaInfoDto {
    private String description;
    private List info;
    private String title;

    public BelreNiaInfoDto(String title, String description, List info) {
        this.title = title;
        this.description = description;
        this.info = info;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Returns the held list itself, not a copy; the element type is unchecked because the List is
     * raw.
     */
    public final List getInfo() {
        return this.info;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BelreNiaInfoDto)) {
            return false;
        }
        BelreNiaInfoDto belreNiaInfoDto = (BelreNiaInfoDto) object;
        if (!Intrinsics.areEqual(this.title, belreNiaInfoDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, belreNiaInfoDto.description)) {
            return false;
        }
        // List equality is element-wise and order-sensitive, so the same entries in another order
        // make two instances unequal.
        return Intrinsics.areEqual(this.info, belreNiaInfoDto.info);
    }

    @Override
    public int hashCode() {
        int hashCode;
        String title = this.title;
        int infoHash = 0;
        if (title == null) {
            hashCode = 0;
        } else {
            hashCode = title.hashCode();
        }
        int i = hashCode * 31;
        String description = this.description;
        if (description != null) {
            int descriptionHash = description.hashCode();
            i += descriptionHash;
        }
        int i2 = i * 31;
        List info = this.info;
        if (info != null) {
            // Example: title and description null with an empty list give 0*31*31 + 1 = 1, since
            // an empty List hashes to 1.
            infoHash = info.hashCode();
        }
        return i2 += infoHash;
    }

    @Override
    public String toString() {
        return "BelreNiaInfoDto(title=" + this.title + ", description=" + this.description + ", info=" + this.info + ')';
    }
}
