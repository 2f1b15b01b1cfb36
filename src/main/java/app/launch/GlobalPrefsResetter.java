/*
 * Resets a few values in the "global" preference group, but only when the int stored under "kalvi"
 * is something other than -1.
 */
package app.launch;

import app.data2.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalPrefsResetter {

    private final PreferencesStore repository;

    public GlobalPrefsResetter(PreferencesStore repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    private void resetGlobalState() {
        String globalKey = "kalvi";

        int globalValue = repository.getInt("global", globalKey,-1);
        // -1 stands for both a missing key and a state that was already reset, so a repeated call
        // does nothing. RatingTracker reads this same key.
        if (globalValue == -1) return;

        repository.putInt("global", globalKey, -1);
        repository.putString("global", "selectedMusicId", "0");
        repository.putBoolean("global", "brenn", false);
    }

    public void reset() {
        resetGlobalState();
    }
}
