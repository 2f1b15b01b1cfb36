package app.subscription;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class GradientFactory {
    private GradientFactory() {}

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse. The gradient
     * has exactly two stops.
     */
    private GradientDrawable createGradient(String startColor, String endColor, GradientDrawable.Orientation orientation) {
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        gradientDrawable.setGradientType(0);  // GradientDrawable.LINEAR_GRADIENT
        return gradientDrawable;
    }

    public final GradientDrawable buildPrimaryGradient() {
        // Runs from the start color on the left to the end color on the right.
        return createGradient("#359A7A", "#10755A", GradientDrawable.Orientation.LEFT_RIGHT);
    }

    public static final GradientFactory INSTANCE = new GradientFactory();


}
