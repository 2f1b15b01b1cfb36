/*
 * Holds one affirmation category as a value: a fixed id and name, a nullable description, a free
 * flag, and a selected flag that setSelected can change. equals, hashCode and toString all cover
 * all five fields, so flipping selection changes both equality and the hash.
 */
package app.affirmation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AffirmationCategory {

    @NonNull
    private final String id;
    @NonNull
    private final String name;
    @Nullable
    private String description;
    private boolean selected;
    private boolean free;

    public AffirmationCategory(@NonNull String id, @NonNull String name, @Nullable String description, boolean selected, boolean free) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.selected = selected;
        this.free = free;
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    @NonNull
    public final String getName() {
        return this.name;
    }


    public final boolean isFree() {
        return this.free;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    /**
     * Because selected is part of equals and hashCode, changing it on a category already stored in
     * a hash-based collection leaves it filed under its old hash.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Fields are compared in order (id, name, description, selected, free), and the first mismatch
     * returns false.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AffirmationCategory)) {
            return false;
        } else {
            AffirmationCategory that = (AffirmationCategory) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (this.selected != that.selected) {
                return false;
            } else if (this.free != that.free) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash. For
        // example, with description null, selected true and free false, the result is (((h(id)*31
        // + h(name))*31 + 0)*31 + 1)*31 + 0, and overflow wraps as plain int arithmetic.
        int result = (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
        int descriptionHash;
        if (this.description == null) {
            descriptionHash = 0;
        } else {
            descriptionHash = this.description.hashCode();
        }

        result = (result + descriptionHash) * 31;
        int selectedHash = this.selected ? 1 : 0;

        int withSelected = (result + selectedHash) * 31;
        int freeHash = this.free ? 1 : 0;

        return withSelected + freeHash;
    }

    @NonNull
    public String toString() {
        return "AffirmationCategory(id=" + this.id + ", name=" + this.name + ", desc=" + this.description + ", isSelected=" + this.selected + ", isFree=" + this.free + ")";
    }
}
