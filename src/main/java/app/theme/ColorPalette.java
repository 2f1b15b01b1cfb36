/*
 * Holds a fixed set of colour values as static long fields. Each field is computed once, at class
 * initialization, by passing an ARGB literal to ColorKt.fromArgb, and static getters named by
 * field number return the stored results.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Being abstract and holding only static final state, the class cannot be instantiated directly.
 * Its values are fixed once initialization finishes and need no locking to read.
 */
public abstract class ColorPalette {

    /**
     * Fields are initialized from top to bottom when the class first loads; if fromArgb throws,
     * any use of the class fails with ExceptionInInitializerError and later with
     * NoClassDefFoundError.
     */
    private static final long color1 = ColorKt.fromArgb(4282154624L);
    /**
     * Many fields share a literal, so their getters return equal values. color2, color8, color10,
     * color16, color18, color24, color27, color30 and color32 share this one.
     */
    private static final long color2 = ColorKt.fromArgb(4294967295L);
    /**
     * color3, color19 and color39 are built from the same literal.
     */
    private static final long color3 = ColorKt.fromArgb(4292404710L);
    /**
     * color4, color6, color12, color20, color22, color26 and color28 share this literal.
     */
    private static final long color4 = ColorKt.fromArgb(4278190080L);
    /**
     * color5, color21 and color37 share this literal.
     */
    private static final long color5 = ColorKt.fromArgb(4286031270L);
    private static final long color6 = ColorKt.fromArgb(4278190080L);
    private static final long color7 = ColorKt.fromArgb(4281361766L);
    private static final long color8 = ColorKt.fromArgb(4294967295L);
    /**
     * color9, color15 and color44 share this literal.
     */
    private static final long color9 = ColorKt.fromArgb(4284636017L);
    private static final long color10 = ColorKt.fromArgb(4294967295L);
    /**
     * color11 and color34 share this literal.
     */
    private static final long color11 = ColorKt.fromArgb(4294309365L);
    private static final long color12 = ColorKt.fromArgb(4278190080L);
    private static final long color13 = ColorKt.fromArgb(4291609308L);
    private static final long color14 = ColorKt.fromArgb(4281413431L);
    private static final long color15 = ColorKt.fromArgb(4284636017L);
    private static final long color16 = ColorKt.fromArgb(4294967295L);
    /**
     * color17 through color24 repeat the literals of color1 through color8 in the same order. They
     * are still separate fields, so editing one member of a pair leaves the other unchanged.
     */
    private static final long color17 = ColorKt.fromArgb(4282154624L);
    private static final long color18 = ColorKt.fromArgb(4294967295L);
    private static final long color19 = ColorKt.fromArgb(4292404710L);
    private static final long color20 = ColorKt.fromArgb(4278190080L);
    private static final long color21 = ColorKt.fromArgb(4286031270L);
    private static final long color22 = ColorKt.fromArgb(4278190080L);
    private static final long color23 = ColorKt.fromArgb(4281361766L);
    private static final long color24 = ColorKt.fromArgb(4294967295L);
    private static final long color25 = ColorKt.fromArgb(4294506751L);
    private static final long color26 = ColorKt.fromArgb(4278190080L);
    private static final long color27 = ColorKt.fromArgb(4294967295L);
    private static final long color28 = ColorKt.fromArgb(4278190080L);
    /**
     * color29 and color31 share this literal.
     */
    private static final long color29 = ColorKt.fromArgb(4279375128L);
    private static final long color30 = ColorKt.fromArgb(4294967295L);
    private static final long color31 = ColorKt.fromArgb(4279375128L);
    private static final long color32 = ColorKt.fromArgb(4294967295L);
    private static final long color33 = ColorKt.fromArgb(4282532418L);
    private static final long color34 = ColorKt.fromArgb(4294309365L);
    private static final long color35 = ColorKt.fromArgb(4286019447L);
    private static final long color36 = ColorKt.fromArgb(4284717209L);
    private static final long color37 = ColorKt.fromArgb(4286031270L);
    private static final long color38 = ColorKt.fromArgb(4287279795L);
    private static final long color39 = ColorKt.fromArgb(4292404710L);
    private static final long color40 = ColorKt.fromArgb(4293061868L);
    private static final long color41 = ColorKt.fromArgb(4293324526L);
    private static final long color42 = ColorKt.fromArgb(4293718770L);
    private static final long color43 = ColorKt.fromArgb(4294310393L);
    private static final long color44 = ColorKt.fromArgb(4284636017L);
    private static final long color45 = ColorKt.fromArgb(4290163143L);

    /**
     * Each getter returns the long produced by ColorKt.fromArgb, not the ARGB literal it was
     * built from.
     */
    public static final long getColor9() {
        return color9;
    }

    /**
     * The getters are not in field-number order, so find one by the number in its name when
     * editing.
     */
    public static final long getColor11() {
        return color11;
    }

    public static final long getColor31() {
        return color31;
    }

    public static final long getColor27() {
        return color27;
    }

    public static final long getColor33() {
        return color33;
    }

    public static final long getColor21() {
        return color21;
    }

    public static final long getColor23() {
        return color23;
    }

    public static final long getColor17() {
        return color17;
    }

    public static final long getColor19() {
        return color19;
    }

    public static final long getColor29() {
        return color29;
    }

    public static final long getColor25() {
        return color25;
    }

    public static final long getColor30() {
        return color30;
    }

    public static final long getColor26() {
        return color26;
    }

    public static final long getColor6() {
        return color6;
    }

    public static final long getColor8() {
        return color8;
    }

    public static final long getColor2() {
        return color2;
    }

    public static final long getColor4() {
        return color4;
    }

    public static final long getColor14() {
        return color14;
    }

    public static final long getColor16() {
        return color16;
    }

    public static final long getColor10() {
        return color10;
    }

    public static final long getColor12() {
        return color12;
    }

    public static final long getColor32() {
        return color32;
    }

    public static final long getColor28() {
        return color28;
    }

    public static final long getColor34() {
        return color34;
    }

    public static final long getColor22() {
        return color22;
    }

    public static final long getColor24() {
        return color24;
    }

    public static final long getColor18() {
        return color18;
    }

    public static final long getColor20() {
        return color20;
    }

    public static final long getColor35() {
        return color35;
    }

    public static final long getColor5() {
        return color5;
    }

    public static final long getColor7() {
        return color7;
    }

    public static final long getColor1() {
        return color1;
    }

    public static final long getColor3() {
        return color3;
    }

    public static final long getColor13() {
        return color13;
    }

    public static final long getColor15() {
        return color15;
    }
}
