/*
 * Concrete ad view built on AnalyticsTracker, passing a fixed second constructor argument of 0.
 */
package app.ads5;

import android.content.Context;

public final class AdView extends AnalyticsTracker {

    public AdView(Context context) {
        super(context, 0);
        // Runs after super because Java requires the superclass call first.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "Context cannot be null");
    }

    /**
     * Returns the video controller of this ad view.
     */
    public final VideoController getVideoController() {
        return delegate.i();
    }
}
