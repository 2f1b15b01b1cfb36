/*
 * Turns a drawable resource id into a Drawable for the given Context via
 * ContextCompat.getDrawable; the public getDrawable only forwards to the private loader.
 */
package app.ads.config;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class DrawableProvider {

    private final Drawable loadDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public final Drawable getDrawable(Context context, int resId) {
        return loadDrawable(context, resId);
    }

}
