/*
 * Abstract image description; each subclass supplies a Drawable, a scale factor, a Uri, and a
 * width and height.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeImage {
    public abstract Drawable getDrawable();

    public abstract double getScale();

    public abstract Uri getUri();

    public abstract int getWidth();

    public abstract int getHeight();
}
