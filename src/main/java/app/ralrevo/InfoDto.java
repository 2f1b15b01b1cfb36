/*
 * Stores a title and a description as a nullable pair with field-wise equals, hashCode and
 * toString.
 */
package app.ralrevo;

import kotlin.jvm.internal.Intrinsics;

public final class InfoDto {
    private String description;
    private String title;

    /**
     * Both arguments are Strings and title comes first, so passing them in the wrong order still
     * compiles.
     */
    public InfoDto(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InfoDto)) {
            return false;
        }
        InfoDto infoDto = (InfoDto) object;
        if (!Intrinsics.areEqual(this.title, infoDto.title)) {
            return false;
        }
        // String equality is exact and case-sensitive, and null matches only null.
        return Intrinsics.areEqual(this.description, infoDto.description);
    }

    @Override
    public int hashCode() {
        int hashCode;
        String title = this.title;
        int descriptionHash = 0;
        if (title == null) {
            hashCode = 0;
        } else {
            hashCode = title.hashCode();
        }
        // Example: title "a" and description "b" give 97*31 + 98 = 3105.
        int i = hashCode * 31;
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return i += descriptionHash;
    }

    @Override
    public String toString() {
        // Null fields print as null.
        return "InfoDto(title=" + this.title + ", description=" + this.description + ')';
    }
}
