package app.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.material3.Typography;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * One Typography is built at class load, and every getTheme call returns that same instance.
 */
public abstract class ThemeProvider {

    private static final Typography theme;

    static {
        FontFamily fontFamily = FontFamily.Companion.getDefault();
        FontWeight weight = FontWeight.Companion.getDefaultWeight();
        long fontSize = TextUnitKt.fromInt(16);
        long lineHeight = TextUnitKt.fromInt(24);
        long letterSpacing = TextUnitKt.fromDouble(0.5);
        // Only the font, the weight, a size of 16, a line height of 24 and a spacing of 0.5 are
        // set. The other arguments are null or zero.
        TextStyle bodyStyle = new TextStyle(0L, fontSize, weight, null, null, fontFamily, null, letterSpacing, null,
                null, null, 0L, null, null, null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16645977, null);
        theme = new Typography(null, null, null, null, null, null, null, null, null, bodyStyle, null, null, null, null, null,
                32255, null);
    }

    public static final Typography getTheme() {
        return theme;
    }
}
