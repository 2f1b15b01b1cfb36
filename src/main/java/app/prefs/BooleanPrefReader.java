/*
 * Reads a boolean from a PreferencesStore by store name and key, passing defVal through unchanged.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import app.data2.PreferencesStore;

public final class BooleanPrefReader {
    private final PreferencesStore repository;

    public BooleanPrefReader(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }

    /**
     * A null name or key throws in the Intrinsics check before the store is called.
     */
    public final boolean readBoolean(String name, String key, boolean defVal) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        return repository.getBoolean(name, key, defVal);
    }
}
