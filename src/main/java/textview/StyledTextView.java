/*
 * A text view that takes its line height from a text appearance when the theme's
 * textAppearanceLineHeightEnabled is true or unset. At construction the context is wrapped with
 * MaterialThemeOverlay, and the appearance's line height is applied only if the view's own
 * attributes and styles set none; setTextAppearance applies it on every call. android:lineHeight
 * is tried before lineHeight, and the line height is left alone when neither resolves.
 */
package textview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R.styleable;

public class StyledTextView extends AppCompatTextView {
    public StyledTextView(Context context, AttributeSet attributeSet) {
        // android.R.attr.textViewStyle
        this(context, attributeSet, 16842884);
    }

    private void applyLineHeight(Resources.Theme theme, int i) {
        // The style is read as a MaterialTextAppearance, and the array is recycled before any line
        // height is set.
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(i, styleable.MaterialTextAppearance);
        int firstDefinedDimension = firstDefinedDimension(getContext(), obtainStyledAttributes, styleable.MaterialTextAppearance_android_lineHeight, styleable.MaterialTextAppearance_lineHeight);
        obtainStyledAttributes.recycle();
        if (firstDefinedDimension >= 0) {
            setLineHeight(firstDefinedDimension);
        }
    }

    private void applyCustomLineHeight(AttributeSet attributeSet, int i, int styleRes) {
        Context context = getContext();
        if (isLineHeightEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // A line height set on the view itself wins, so the text appearance is consulted only
            // when none is found.
            if (!hasLineHeightAttrs(context, theme, attributeSet, i, styleRes)) {
                int resolveLineHeightStyle = resolveLineHeightStyle(theme, attributeSet, i, styleRes);
                // -1 means the view names no android:textAppearance, so nothing is applied.
                if (resolveLineHeightStyle != -1) {
                    applyLineHeight(theme, resolveLineHeightStyle);
                }
            }
        }
    }

    // Returns the first of the given attributes that resolves to a dimension, or -1.
    private static int firstDefinedDimension(Context context, TypedArray typedArray, int... indices) {
        int i = -1;
        // Stops at the first index that resolves to a non-negative size: an unset
        // android:lineHeight yields -1, so lineHeight is tried next.
        for (int index = 0; index < indices.length && i < 0; index++) {
            i = com.google.android.material.resources.MaterialResources.getDimensionPixelSize(context, typedArray, indices[index], -1);
        }
        return i;
    }

    private static boolean hasLineHeightAttrs(Context context, Resources.Theme theme, AttributeSet attributeSet, int i, int styleRes) {
        // Resolves through the same attribute set, default style attribute and style resource as
        // the view itself.
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, styleable.MaterialTextView, i, styleRes);
        int firstDefinedDimension = firstDefinedDimension(context, obtainStyledAttributes, styleable.MaterialTextView_android_lineHeight, styleable.MaterialTextView_lineHeight);
        obtainStyledAttributes.recycle();
        if (firstDefinedDimension != -1) {
            return true;
        }
        return false;
    }

    private static boolean isLineHeightEnabled(Context context) {
        // Defaults to true when the theme does not define the attribute.
        return com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, com.google.android.material.R.attr.textAppearanceLineHeightEnabled, true);
    }

    private static int resolveLineHeightStyle(Resources.Theme theme, AttributeSet attributeSet, int i, int styleRes) {
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, styleable.MaterialTextView, i, styleRes);
        int resourceId = obtainStyledAttributes.getResourceId(styleable.MaterialTextView_android_textAppearance, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    @Override
    public void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // Unlike construction, this path skips the check for the view's own line height, so the
        // new appearance's value replaces it.
        if (isLineHeightEnabled(context)) {
            applyLineHeight(context.getTheme(), i);
        }
    }

    public StyledTextView(Context context, AttributeSet attributeSet, int i) {
        // The context is wrapped inside the super call so the superclass receives the overlaid
        // one; defStyleRes is 0 here and in applyCustomLineHeight.
        super(com.google.android.material.theme.overlay.MaterialThemeOverlay.wrap(context, attributeSet, i, 0), attributeSet, i);
        applyCustomLineHeight(attributeSet, i, 0);
    }
}
