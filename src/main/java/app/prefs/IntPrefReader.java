/*
 * Reads an int from a PreferencesStore by store name and key, passing defVal through unchanged.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import app.data2.PreferencesStore;

public final class IntPrefReader {
    private final PreferencesStore repository;

    public IntPrefReader(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }

    /**
     * A null name or key throws in the Intrinsics check before the store is called.
     */
    public final int readInt(String name, String key, int defVal) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        return repository.getInt(name, key, defVal);
    }
}
