/*
 * Immutable pair of a string id and an Android Typeface, both required to be non-null, with value
 * equality over the two fields.
 */
package app.content;

import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

public final class FontFamily {
    private final String id;
    private final Typeface typeface;

    public FontFamily(String id, Typeface typeface) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Both null checks run before assignment, so equals and hashCode can call methods on the
        // fields without guards.
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        this.id = id;
        this.typeface = typeface;
    }

    public final String getId() {
        return this.id;
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FontFamily) {
                FontFamily other = (FontFamily) o;
                // Both fields must match; the typeface comparison delegates to Typeface.equals.
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.typeface, other.typeface)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Example: id hash h and typeface hash t give h * 31 + t, which is consistent with equals.
        return this.id.hashCode() * 31 + this.typeface.hashCode();
    }

    public String toString() {
        return "FontFamily(id=" + this.id + ", typeface=" + this.typeface + ")";
    }
}
