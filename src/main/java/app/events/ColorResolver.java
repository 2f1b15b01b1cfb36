/*
 * Turns a color resource id into the packed ARGB int for the given context's resources via
 * ContextCompat.
 */
package app.events;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {

    public final int resolveColor(Context context, int colorRes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return ContextCompat.getColor(context, colorRes);
    }
}
