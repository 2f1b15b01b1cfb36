package glide.compose;

import com.bumptech.glide.RequestBuilder;

import app.image2.ImageFlows;
import com.bumptech.glide.integration.ktx.Size;

import androidx.compose.ui.unit.Constraints;

public abstract class SizeUtils {

    /**
     * Returns null when either dimension fails checkMode, so callers must handle there being no
     * fixed size.
     */
    public static final Size toSize(RequestBuilder request) {
        return hasFixedSize(request)
                ? new Size(request.r(), request.q())
                : null;
    }

    public static final boolean hasFixedSize(RequestBuilder request) {
        return ImageFlows.checkMode(request.r())
                && ImageFlows.checkMode(request.q());
    }

    public static final Size constraintsToSize(long constraints) {
        // Integer.MIN_VALUE marks a dimension whose constraint has no bound. It goes through the
        // same checkMode test as a real width or height.
        int width = Constraints.h(constraints) ? Constraints.l(constraints) : Integer.MIN_VALUE;
        int height = Constraints.g(constraints) ? Constraints.k(constraints) : Integer.MIN_VALUE;
        return ImageFlows.checkMode(width) && ImageFlows.checkMode(height)
                ? new Size(width, height)
                : null;
    }
}
