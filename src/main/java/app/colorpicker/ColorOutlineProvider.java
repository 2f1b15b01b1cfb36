/*
 * Clips a view to a circle whose diameter is the smaller of its width and height, anchored at its
 * top-left corner.
 */
package app.colorpicker;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.ranges.RangesKt;

public final class ColorOutlineProvider extends ViewOutlineProvider {
    ColorOutlineProvider() {
    }

    public void getOutline(View view, Outline outline) {
        int size = RangesKt.coerceAtMost(view.getWidth(), view.getHeight());
        outline.setOval(0, 0, size, size);
    }
}
