/*
 * Writes an int to a PreferencesStore under a store name and key.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import app.data2.PreferencesStore;

public final class IntPrefWriter {
    private final PreferencesStore repository;

    public IntPrefWriter(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }

    /**
     * A null name or key throws in the Intrinsics check, so nothing is written for it.
     */
    public final void writeInt(String name, String key, int value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        repository.putInt(name, key, value);
    }
}
