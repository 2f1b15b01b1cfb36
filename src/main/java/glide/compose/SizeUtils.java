/*
 * Derives a Size from a request's width r() and height q(), or from a long of layout constraints.
 * It returns null unless both sides pass ImageFlows.checkMode.
 */
package glide.compose;

import com.bumptech.glide.n_2;

import app.image2.ImageFlows;
import app.image2.Size;

import z2.b_2;

public abstract class SizeUtils {

    public static final Size toSize(n_2 request) {
        return hasFixedSize(request)
                ? new Size(request.r(), request.q())
                : null;
    }

    public static final boolean hasFixedSize(n_2 request) {
        return ImageFlows.checkMode(request.r())
                && ImageFlows.checkMode(request.q());
    }

    public static final Size constraintsToSize(long constraints) {
        // A side for which b_2.h (width) or b_2.g (height) is false becomes Integer.MIN_VALUE
        // before the checkMode test.
        int width = b_2.h(constraints) ? b_2.l(constraints) : Integer.MIN_VALUE;
        int height = b_2.g(constraints) ? b_2.k(constraints) : Integer.MIN_VALUE;
        return ImageFlows.checkMode(width) && ImageFlows.checkMode(height)
                ? new Size(width, height)
                : null;
    }
}
