/*
 * Static helpers that forward to AdSize methods, so callers use readable names instead of the
 * short accessors.
 */
package app.ads5;

public abstract class AdSizes {

    public static int getWidth(final AdSize adSize) {
        return adSize.h();
    }

    public static int getHeight(final AdSize adSize) {
        return adSize.g();
    }

    public static AdSize createAdSize(final int width, final int height, final String formatString) {
        return new AdSize(width, height, formatString);
    }

    /**
     * Both adaptive factories build an AdSize from width and maxHeight, then pass true to one
     * method and maxHeight again to another; the inline and anchored variants differ only in which
     * pair of methods they call.
     */
    public static AdSize createInlineAdaptiveSize(final int width, final int maxHeight) {
        final AdSize adSize = new AdSize(width, maxHeight);
        adSize.k(true);
        adSize.i(maxHeight);
        return adSize;
    }

    public static AdSize createAnchoredAdaptiveSize(final int width, final int maxHeight) {
        final AdSize adSize = new AdSize(width, maxHeight);
        adSize.l(true);
        adSize.j(maxHeight);
        return adSize;
    }

    public static boolean isFullWidth(final AdSize adSize) {
        return adSize.m();
    }

    public static boolean isFluid(final AdSize adSize) {
        return adSize.n();
    }

    public static boolean isAutoHeight(final AdSize adSize) {
        return adSize.o();
    }

}
