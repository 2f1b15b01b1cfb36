/*
 * Builds solid rectangular GradientDrawable backgrounds with rounded corners, taking the radius in
 * dp and converting it to pixels with the context's display density. The two public methods differ
 * only in where the fill comes from, a color resource or a ready ARGB int, and each call returns a
 * new drawable.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class DrawableFactory {
    public static final DrawableFactory INSTANCE = new DrawableFactory();
    /**
     * Same object as INSTANCE under a second name; the private constructor keeps it the only
     * instance.
     */
    public static final DrawableFactory instance = INSTANCE;

    private DrawableFactory() {

    }

    @NonNull
    public final GradientDrawable createRoundedDrawableRes(@NonNull Context context,
                                                           @ColorRes int colorId,
                                                           float cornerRadiusDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts dp to pixels: 20 dp at density 2.0 gives a 40 px radius.
        float cornerRadiusPixels = cornerRadiusDp * displayMetrics.density;
        GradientDrawable drawable = new GradientDrawable();

        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(ContextCompat.getColor(context, colorId));
        drawable.setCornerRadius(cornerRadiusPixels);
        return drawable;
    }

    @NonNull
    public final GradientDrawable createRoundedDrawable(@NonNull Context context,
                                                        @ColorInt int color,
                                                        float cornerRadiusDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Same conversion as createRoundedDrawableRes; only the color source differs below.
        float cornerRadiusPixels = cornerRadiusDp * displayMetrics.density;
        GradientDrawable drawable = new GradientDrawable();

        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadiusPixels);
        return drawable;
    }
}
