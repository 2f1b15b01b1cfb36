/*
 * Writes a long to a PreferencesStore under a store name and key.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import app.data2.PreferencesStore;

public final class LongPrefWriter {
    private final PreferencesStore repository;

    public LongPrefWriter(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }

    /**
     * A null name or key throws in the Intrinsics check, so nothing is written for it.
     */
    public final void writeLong(String name, String key, long value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        repository.putLong(name, key, value);
    }
}
