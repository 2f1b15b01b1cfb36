/*
 * Shows Material snackbars with white action text and up to 50 lines of message text.
 * showSnackbarWithDefaults takes a bit mask, replaces the selected arguments, and then calls
 * showSnackbar on the given helper.
 */
package app.common;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarHelper {

    private static final void ignoreClick(View it) {
    }

    // Fills in the parameters whose bits are set in the mask with their defaults.
    public static void showSnackbarWithDefaults(
            SnackbarHelper helper,
            View parentView,
            String text,
            int duration,
            String actionText,
            View.OnClickListener listener,
            int mask,
            Object unused
    ) {
        // Bit 4 forces 5000 ms, bit 8 a null action text and bit 16 a no-op listener; for example,
        // mask 24 keeps the given duration but drops the action.
        if ((mask & 4) != 0) {
            duration = 5000;
        }

        if ((mask & 8) != 0) {
            actionText = null;
        }

        if ((mask & 16) != 0) {
            listener = (View.OnClickListener) (v) -> ignoreClick(v);
        }

        helper.showSnackbar(parentView, text, duration, actionText, listener);
    }

    public final void showSnackbar(View parentView, String text, int duration,String actionText,  View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(text, "text");
        Snackbar sb = Snackbar.make(parentView, text, duration);
        Intrinsics.checkNotNullExpressionValue(sb, "make(parentView, text, duration)");
        // Material's setAction hides the action button when the text is null or empty or the
        // listener is null.
        sb.setAction(actionText, listener);
        sb.setActionTextColor(Color.WHITE);
        sb.setTextMaxLines(50);
        sb.show();
    }
}
