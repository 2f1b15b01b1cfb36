package app.prefs;

import app.lang.NullChecks;

import app.data2.PreferencesStore;

/**
 * This is a thin wrapper over PreferencesStore.getInt. name and key are null-checked first.
 */
public final class IntPrefReader {
    private final PreferencesStore repository;

    public IntPrefReader(PreferencesStore sharedPreferencesRepository) {
        NullChecks.checkParameterNotNull(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }

    /**
     * defVal is passed to the store unchanged.
     */
    public final int readInt(String name, String key, int defVal) {
        NullChecks.checkParameterNotNull(name, "name");
        NullChecks.checkParameterNotNull(key, "key");
        return repository.getInt(name, key, defVal);
    }
}
