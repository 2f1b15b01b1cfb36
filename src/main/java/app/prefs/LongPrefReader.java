/*
 * Reads a long from a PreferencesStore by store name and key, passing defVal through unchanged.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import app.data2.PreferencesStore;

public final class LongPrefReader {
    private final PreferencesStore repository;

    public LongPrefReader(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }

    /**
     * A null name or key throws in the Intrinsics check before the store is called.
     */
    public final long readLong(String name, String key, long defVal) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(key, "key");
        return repository.getLong(name, key, defVal);
    }
}
