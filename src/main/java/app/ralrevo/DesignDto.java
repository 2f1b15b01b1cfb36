/*
 * Carries three nullable strings, a text colour, a font family id and a background colour, as a
 * value whose equality, hash and text cover all three. The strings are stored as passed with no
 * format check, and String equality is exact, so the same colour written with different letter
 * case compares unequal.
 */
package app.ralrevo;

import kotlin.jvm.internal.Intrinsics;

public final class DesignDto {
    private String backgroundColor;
    private String fontFamilyId;
    private String textColor;

    /**
     * The constructor order is textColor, fontFamilyId, backgroundColor, not the field declaration
     * order; all three are Strings, so the compiler does not catch a swapped argument.
     */
    public DesignDto(String textColor, String fontFamilyId, String backgroundColor) {
        this.textColor = textColor;
        this.fontFamilyId = fontFamilyId;
        this.backgroundColor = backgroundColor;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getFontFamilyId() {
        return this.fontFamilyId;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DesignDto)) {
            return false;
        }
        DesignDto designDto = (DesignDto) object;
        if (!Intrinsics.areEqual(this.textColor, designDto.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fontFamilyId, designDto.fontFamilyId)) {
            return false;
        }
        return Intrinsics.areEqual(this.backgroundColor, designDto.backgroundColor);
    }

    @Override
    public int hashCode() {
        int hashCode;
        String textColor = this.textColor;
        int backgroundColorHash = 0;
        if (textColor == null) {
            hashCode = 0;
        } else {
            hashCode = textColor.hashCode();
        }
        // Example: textColor "a" with the others null gives 97*31*31 = 93217.
        int i = hashCode * 31;
        String fontFamilyId = this.fontFamilyId;
        if (fontFamilyId != null) {
            int fontFamilyIdHash = fontFamilyId.hashCode();
            i += fontFamilyIdHash;
        }
        int i2 = i * 31;
        String backgroundColor = this.backgroundColor;
        if (backgroundColor != null) {
            backgroundColorHash = backgroundColor.hashCode();
        }
        return i2 += backgroundColorHash;
    }

    @Override
    public String toString() {
        // Null fields print as null.
        return "DesignDto(textColor=" + this.textColor + ", fontFamilyId=" + this.fontFamilyId + ", backgroundColor=" + this.backgroundColor + ')';
    }
}
