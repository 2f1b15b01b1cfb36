/*
 * Immutable value pairing a string id with a drawable resource int, compared by both fields in
 * equals and hashCode so equal pairs can be matched by value or used as keys.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class BallImage {
    private final String id;
    private final int drawableRes;

    public BallImage(String id, int drawableRes) {
        // A null id fails here, so hashCode can call id.hashCode() without a check.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.drawableRes = drawableRes;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }

    public final String getId() {
        return id;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BallImage) {
                BallImage other = (BallImage) o;
                if (Intrinsics.areEqual(this.id, other.id)) {
                    if (this.drawableRes == other.drawableRes) {
                        return true;
                    }
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Example: id "ball0" with hash h and drawableRes 5 gives h * 31 + 5, since
        // Integer.hashCode returns the int itself.
        return this.id.hashCode() * 31 + Integer.hashCode(this.drawableRes);
    }

    public String toString() {
        return "BallImage(id=" + this.id + ", drawableRes=" + this.drawableRes + ")";
    }
}
