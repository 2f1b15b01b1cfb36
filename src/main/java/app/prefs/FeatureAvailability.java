/*
 * Decides whether a feature is open to the user, either through the debug-ads test flag or the
 * premium check in PreferencesHelper.
 */
package app.prefs;

import android.content.Context;

import ads.TestModeFlags;

import kotlin.jvm.internal.Intrinsics;

import preferences2.PreferencesHelper;

public final class FeatureAvailability {
    public static final int defaultSize;
    private final Context context;

    static {
        defaultSize = 8;
    }

    public FeatureAvailability(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final boolean isAvailable() {
        // The flag is checked first, so when it is on isPremium is never called; otherwise a new
        // PreferencesHelper is built on each call.
        return TestModeFlags.INSTANCE.isDebugAds() ? true : (new PreferencesHelper()).isPremium(this.context);
    }

}
