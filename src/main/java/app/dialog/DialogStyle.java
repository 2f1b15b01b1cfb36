/*
 * Immutable bundle of every setting StyledDialog reads in onCreate: window animation and width,
 * background color and corner radius, a tinted image, four text blocks each with text, font and
 * color resources, and the button configurations. Title, message and the button list are required
 * non-null; subtitle and caption may be null, and StyledDialog fills those views only when their
 * text is present. Resource ids are plain ints resolved later against the dialog's context.
 */
package app.dialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class DialogStyle {
    public static final int DEFAULT_SPACING = 8;
    private final int windowAnimationRes;
    /**
     * Share of the screen width the dialog window takes; StyledDialog multiplies it by the display
     * width in pixels and truncates, so 0.9 on a 1080 px screen gives 972 px.
     */
    private final float widthFraction;
    private final int backgroundColorRes;
    /**
     * Passed with backgroundColorRes to the drawable factory for the window background.
     */
    private final float cornerRadiusDp;
    private final int imageRes;
    private final int imageColorRes;
    private final String titleText;
    private final int titleFontRes;
    private final int titleColorRes;
    private final String messageText;
    private final int messageFontRes;
    private final int messageColorRes;
    /**
     * May be null, unlike titleText and messageText, since the constructor checks only those two
     * strings.
     */
    private final String subtitleText;
    private final int subtitleFontRes;
    private final int subtitleColorRes;
    private final String captionText;
    private final int captionFontRes;
    private final int captionColorRes;
    /**
     * Raw list whose elements StyledDialog casts to ButtonConfig while iterating, so any other
     * element type makes onCreate throw a ClassCastException.
     */
    private final List buttonConfigs;

    /**
     * Stores buttonConfigs by reference, so later changes to the caller's list are seen by the
     * next onCreate that reads this style.
     */
    public DialogStyle(int windowAnimationRes, float widthFraction, int backgroundColorRes, float cornerRadiusDp, int imageRes, int imageColorRes, String titleText, int titleFontRes, int titleColorRes, String messageText, int messageFontRes, int messageColorRes, String subtitleText, int subtitleFontRes, int subtitleColorRes, String captionText, int captionFontRes, int captionColorRes, List buttonConfigs) {
        Intrinsics.checkNotNullParameter(titleText, "titleText");
        Intrinsics.checkNotNullParameter(messageText, "messageText");
        Intrinsics.checkNotNullParameter(buttonConfigs, "buttonConfigs");
        this.windowAnimationRes = windowAnimationRes;
        this.widthFraction = widthFraction;
        this.backgroundColorRes = backgroundColorRes;
        this.cornerRadiusDp = cornerRadiusDp;
        this.imageRes = imageRes;
        this.imageColorRes = imageColorRes;
        this.titleText = titleText;
        this.titleFontRes = titleFontRes;
        this.titleColorRes = titleColorRes;
        this.messageText = messageText;
        this.messageFontRes = messageFontRes;
        this.messageColorRes = messageColorRes;
        this.subtitleText = subtitleText;
        this.subtitleFontRes = subtitleFontRes;
        this.subtitleColorRes = subtitleColorRes;
        this.captionText = captionText;
        this.captionFontRes = captionFontRes;
        this.captionColorRes = captionColorRes;
        this.buttonConfigs = buttonConfigs;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List getButtonConfigs() {
        return this.buttonConfigs;
    }

    public final int getBackgroundColorRes() {
        return this.backgroundColorRes;
    }

    public final float getCornerRadiusDp() {
        return this.cornerRadiusDp;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getImageColorRes() {
        return this.imageColorRes;
    }

    public final int getMessageColorRes() {
        return this.messageColorRes;
    }

    public final int getMessageFontRes() {
        return this.messageFontRes;
    }

    public final String getMessageText() {
        return this.messageText;
    }

    public final int getCaptionColorRes() {
        return this.captionColorRes;
    }

    public final int getCaptionFontRes() {
        return this.captionFontRes;
    }

    public final String getCaptionText() {
        return this.captionText;
    }

    public final int getSubtitleColorRes() {
        return this.subtitleColorRes;
    }

    public final int getSubtitleFontRes() {
        return this.subtitleFontRes;
    }

    public final String getSubtitleText() {
        return this.subtitleText;
    }

    public final int getTitleColorRes() {
        return this.titleColorRes;
    }

    public final int getTitleFontRes() {
        return this.titleFontRes;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final float getWidthFraction() {
        return this.widthFraction;
    }

    public final int getWindowAnimationRes() {
        return this.windowAnimationRes;
    }
}
