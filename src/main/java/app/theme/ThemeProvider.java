/*
 * Builds one Theme when the class loads, with a body text style that uses the default font family
 * and weight, TextUnits sizes of 16 and 24 for font size and line height, and letter spacing 0.5.
 * getTheme returns that same instance on every call.
 */
package app.theme;

import app.font.DeviceFont;
import app.font.FontCatalog;
import app.font.TextWeight;

import app.material.Theme;

import app.text.TextStyling;

import app.unit.TextUnits;

public abstract class ThemeProvider {

    private static final Theme theme;

    static {
        DeviceFont fontFamily = FontCatalog.Companion.getDefault();
        TextWeight weight = TextWeight.Companion.getDefaultWeight();
        long fontSize = TextUnits.fromInt(16);
        long lineHeight = TextUnits.fromInt(24);
        long letterSpacing = TextUnits.fromDouble(0.5);
        // Only size, weight, family, letter spacing and line height are set; the remaining
        // positional arguments are null or 0 apart from the trailing int.
        TextStyling bodyStyle = new TextStyling(0L, fontSize, weight, null, null, fontFamily, null, letterSpacing, null,
                null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16645977, null);
        theme = new Theme(null, null, null, null, null, null, null, null, null, bodyStyle, null, null, null, null, null,
                32255, null);
    }

    public static final Theme getTheme() {
        return theme;
    }
}
