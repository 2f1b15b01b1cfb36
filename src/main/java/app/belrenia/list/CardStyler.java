package app.belrenia.list;

import android.content.Context;
import android.view.View;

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
}
