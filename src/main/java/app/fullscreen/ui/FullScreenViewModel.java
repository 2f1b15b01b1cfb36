/*
 * Marks the feature tip as seen each time an instance is constructed, after checking that both the
 * preferences store and the tracker are non-null; the store is kept in a field.
 */
package app.fullscreen.ui;

import androidx.lifecycle.ViewModel;

import app.content.ScreenFlagTracker;

import app.data2.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenViewModel extends ViewModel {
    private final PreferencesStore preferences;

    public FullScreenViewModel(PreferencesStore preferencesStore, ScreenFlagTracker screenFlagTracker) {
        Intrinsics.checkNotNullParameter(preferencesStore, "sharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(screenFlagTracker, "track");
        this.preferences = preferencesStore;
        screenFlagTracker.markFeatureTipSeen();
    }
}
