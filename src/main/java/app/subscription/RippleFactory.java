package app.subscription;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

public final class RippleFactory {
    private RippleFactory() {}

    public RippleDrawable createRippleDrawable(Context context, boolean isOutlined, String backgroundColor, float cornerRadiusDp) {
        var tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorControlHighlight, tv, true);
        ColorStateList rippleColor = ColorStateList.valueOf(tv.data);

        // Converts dp to px. For example, at density 2.75, 3dp is 8.25 and the int cast truncates
        // it to 8px.
        float scale = context.getResources().getDisplayMetrics().density;
        float cornerRadius = cornerRadiusDp * scale;
        int strokeWidth = (int) (3 * scale); // 3dp

        GradientDrawable rippleBackground = new GradientDrawable();
        rippleBackground.setShape(GradientDrawable.RECTANGLE);
        rippleBackground.setCornerRadius(cornerRadius);
        if (isOutlined) {
            // backgroundColor is used only as the stroke color, so a filled ripple ignores it.
            rippleBackground.setStroke(strokeWidth, Color.parseColor(backgroundColor));
        }
        // The fill is transparent, so only the stroke, if any, shows under the ripple.
        rippleBackground.setColor(Color.TRANSPARENT);

        GradientDrawable rippleMask = new GradientDrawable();
        rippleMask.setShape(GradientDrawable.RECTANGLE);
        rippleMask.setCornerRadius(cornerRadius);
        // Only the mask's opacity matters. A solid fill limits the ripple to the rounded
        // rectangle.
        rippleMask.setColor(Color.WHITE);

        return new RippleDrawable(
                rippleColor,
                rippleBackground,
                rippleMask
        );
    }

    public RippleDrawable createOutlinedRipple(Context context) {
        // Flag 8 means only the radius was left out, so 0.0f is replaced by 23dp and the color is
        // kept.
        return createRippleDrawable$default(this, context, true, "#33FFAA", 0.0f, 8, null);
    }

    public RippleDrawable createFilledRipple(Context context) {
        return createRippleDrawable$default(this, context, false, "#FFFFFF", 0.0f, 8, null);
    }


    public static final RippleFactory INSTANCE = new RippleFactory();
    /**
     * Bit value 4 replaces the color with "#33FFAA" and bit value 8 replaces the radius with 23dp.
     * Unset bits keep the values passed in.
     */
    public static RippleDrawable createRippleDrawable$default(RippleFactory rippleFactory, Context context, boolean isOutlined, String str, float f, int i, Object obj) {
        if ((i & 4) != 0) {
            str = "#33FFAA";
        }
        if ((i & 8) != 0) {
            f = 23.0f;
        }
        return rippleFactory.createRippleDrawable(context, isOutlined, str, f);
    }


}
