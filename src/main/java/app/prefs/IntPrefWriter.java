package app.prefs;

import app.lang.NullChecks;

import app.data2.PreferencesStore;

/**
 * This is a thin wrapper over PreferencesStore.putInt. name and key are null-checked first.
 */
public final class IntPrefWriter {
    private final PreferencesStore repository;

    public IntPrefWriter(PreferencesStore sharedPreferencesRepository) {
        NullChecks.checkParameterNotNull(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }

    /**
     * The value is passed to the store unchanged.
     */
    public final void writeInt(String name, String key, int value) {
        NullChecks.checkParameterNotNull(name, "name");
        NullChecks.checkParameterNotNull(key, "key");
        repository.putInt(name, key, value);
    }
}
