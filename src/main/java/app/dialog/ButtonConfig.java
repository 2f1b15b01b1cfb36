/*
 * Immutable description of one dialog button that StyledDialog binds to a view: the view id to
 * look up, the label, resource ids for text color, font, fill and ripple colors, the corner
 * radius, and the ClickType reported to the click callback. Value equality and hashing cover all
 * eight fields, so two configs with the same settings compare equal and hash alike.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonConfig {
    private final int viewId;
    private final String text;
    private final int textColorRes;
    private final int fontRes;
    private final int buttonColorRes;
    private final float buttonCornerDp;
    private final int rippleColorRes;
    private final ClickType clickType;

    /**
     * Only text and clickType are checked for null; the int resource ids are stored as given and
     * are resolved only when StyledDialog builds the button.
     */
    public ButtonConfig(int viewId, String text, int textColorRes, int fontRes, int buttonColorRes, float buttonCornerDp, int rippleColorRes, ClickType clickType) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(clickType, "clickType");
        this.viewId = viewId;
        this.text = text;
        this.textColorRes = textColorRes;
        this.fontRes = fontRes;
        this.buttonColorRes = buttonColorRes;
        this.buttonCornerDp = buttonCornerDp;
        this.rippleColorRes = rippleColorRes;
        this.clickType = clickType;
    }

    public final int getButtonColorRes() {
        return this.buttonColorRes;
    }

    public final float getButtonCornerDp() {
        return this.buttonCornerDp;
    }

    public final ClickType getClickType() {
        return this.clickType;
    }

    public final int getFontRes() {
        return this.fontRes;
    }

    public final int getRippleColorRes() {
        return this.rippleColorRes;
    }

    public final String getText() {
        return this.text;
    }

    public final int getTextColorRes() {
        return this.textColorRes;
    }

    public final int getViewId() {
        return this.viewId;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonConfig)) return false;
        ButtonConfig buttonConfig = (ButtonConfig) other;
        if (this.viewId != buttonConfig.viewId) return false;
        if (!Intrinsics.areEqual(this.text, buttonConfig.text)) return false;
        if (this.textColorRes != buttonConfig.textColorRes) return false;
        if (this.fontRes != buttonConfig.fontRes) return false;
        if (this.buttonColorRes != buttonConfig.buttonColorRes) return false;
        // Float.compare rather than != makes two NaN radii equal and tells 0.0 from -0.0, which
        // matches Float.hashCode below.
        if (Float.compare(this.buttonCornerDp, buttonConfig.buttonCornerDp) != 0) return false;
        if (this.rippleColorRes != buttonConfig.rippleColorRes) return false;
        return this.clickType == buttonConfig.clickType;
    }

    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + hash(field), so viewId's hash ends
        // up multiplied by 31 seven times; int overflow simply wraps.
        return (((((((((((((Integer.hashCode(this.viewId) * 31) + this.text.hashCode()) * 31) + Integer.hashCode(this.textColorRes)) * 31) + Integer.hashCode(this.fontRes)) * 31) + Integer.hashCode(this.buttonColorRes)) * 31) + Float.hashCode(this.buttonCornerDp)) * 31) + Integer.hashCode(this.rippleColorRes)) * 31) + this.clickType.hashCode();
    }

    public String toString() {
        return "ButtonConfig(viewId=" + this.viewId + ", text=" + this.text + ", textColorRes=" + this.textColorRes + ", fontRes=" + this.fontRes + ", buttonColorRes=" + this.buttonColorRes + ", buttonCornerDp=" + this.buttonCornerDp + ", rippleColorRes=" + this.rippleColorRes + ", clickType=" + this.clickType + ")";
    }
}
