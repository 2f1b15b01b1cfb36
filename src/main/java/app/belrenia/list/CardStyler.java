package app.belrenia.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dialog2.DrawableFactory;
import app.subscription.RippleFactory;

/**
 * Gives the toolbar's clickable views (share, premium button, streak counter) a rounded ripple as
 * touch feedback.
 */
public final class CardStyler {
    public static final CardStyler INSTANCE = new CardStyler();

    private CardStyler() {
    }

    public final void applyStyle(View view, Context context) {
        view.setBackground(RippleFactory.INSTANCE.createFilledRipple(context));
    }

    /** A Home card gets the same rounded ripple as touch feedback. */
    public final void styleCard(View cardView, Context context) {
        applyStyle(cardView, context);
    }

    /** A card's text button gets the same rounded ripple as touch feedback. */
    public final void styleText(View textView, Context context) {
        applyStyle(textView, context);
    }

    /**
     * A rounded background in colorRes with a ripple in rippleColorRes (a light grey when 0) as
     * touch feedback; the filter chips use it.
     */
    public final RippleDrawable createRippleBackground(Context context, float cornerRadiusDp, int colorRes, int rippleColorRes) {
        DrawableFactory drawableFactory = DrawableFactory.INSTANCE;
        int rippleColor = rippleColorRes != 0 ? ContextCompat.getColor(context, rippleColorRes) : 0x33000000;
        return new RippleDrawable(ColorStateList.valueOf(rippleColor),
                drawableFactory.createRoundedDrawableRes(context, colorRes, cornerRadiusDp),
                drawableFactory.createRoundedDrawableRes(context, android.R.color.white, cornerRadiusDp));
    }

    /** Kotlin's default-argument form: mask bit 8 leaves the ripple colour at its default. */
    public static RippleDrawable createRippleBackground$default(CardStyler cardStyler, Context context, float cornerRadiusDp, int colorRes, int rippleColorRes, int mask, Object marker) {
        if ((mask & 8) != 0) {
            rippleColorRes = 0;
        }
        return cardStyler.createRippleBackground(context, cornerRadiusDp, colorRes, rippleColorRes);
    }
}
