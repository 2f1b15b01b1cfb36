/*
 * Immutable value type for one affirmation: an id, its text, the id of the category it belongs to
 * and an integer genre. Equality, hashing and the string form all use these four fields, so two
 * instances built from the same values are interchangeable as map keys or set members.
 */
package affirmations;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Affirmation {
    private final String id;
    private final String text;
    private final String categoryId;
    private final int genre;
    public Affirmation(String id, String text, String categoryId, int genre) {
        super();
        this.id = id;
        this.text = text;
        this.categoryId = categoryId;
        this.genre = genre;
    }

    // Default-argument constructor: bit 8 of the mask sets genre to 0.
    public Affirmation(String id, String text, String categoryId, int genre, int mask, DefaultConstructorMarker marker) {
        // A mask of 12 also zeroes genre because 12 & 8 is 8, while a mask of 4 keeps the genre
        // the caller passed.
        this(id, text, categoryId, (mask & 8) != 0 ? 0 : genre);
    }

    public final String getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final int getGenre() {
        return this.genre;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Affirmation)) {
            return false;
        } else {
            Affirmation affirmation = (Affirmation) other;
            // The string fields are compared with a null-tolerant check, so two null ids count as
            // equal here.
            if (!Intrinsics.areEqual(this.id, affirmation.id)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.text, affirmation.text)) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.categoryId, affirmation.categoryId)) {
                        return false;
                    } else {
                        if (this.genre != affirmation.genre) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public int hashCode() {
        // Mixes the fields in declaration order with multiplier 31; Integer.hashCode of genre is
        // genre itself, so genre 3 adds exactly 3 to the final sum.
        return ((this.id.hashCode() * 31 + this.text.hashCode()) * 31 + this.categoryId.hashCode()) * 31 + Integer.hashCode(this.genre);
    }

    public String toString() {
        String id = this.id;
        String text = this.text;
        String categoryId = this.categoryId;
        int genre = this.genre;
        return "Affirmation(id=" + id + ", text=" + text + ", categoryId=" + categoryId + ", genre=" + genre + ")";
    }
}
