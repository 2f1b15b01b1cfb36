package app.colorpicker;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import uh.j_2;

public final class ColorOutlineProvider extends ViewOutlineProvider {
    ColorOutlineProvider() {
    }

    public void getOutline(View view, Outline outline) {
        int size = j_2.g(view.getWidth(), view.getHeight());
        // Draws an oval of side size, anchored at the top-left corner rather than centred.
        outline.setOval(0, 0, size, size);
    }
}
