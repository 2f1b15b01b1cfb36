/*
 * Writes a boolean to a PreferencesStore under a store name and key.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import app.data2.PreferencesStore;

public final class BooleanPrefWriter {
    private final PreferencesStore repository;

    public BooleanPrefWriter(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }

    /**
     * A null name or key throws in the Intrinsics check, so nothing is written for it.
     */
    public final void writeBoolean(String name, String key, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        repository.putBoolean(name, key, value);
    }
}
