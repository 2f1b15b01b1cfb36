package app.prefs;

import app.lang.NullChecks;

import app.data2.PreferencesStore;

/**
 * This is a thin wrapper over PreferencesStore.getLong. name and key are null-checked first.
 */
public final class LongPrefReader {
    private final PreferencesStore repository;

    public LongPrefReader(PreferencesStore sharedPreferencesRepository) {
        NullChecks.checkParameterNotNull(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }

    /**
     * defVal is passed to the store unchanged.
     */
    public final long readLong(String name, String key, long defVal) {
        NullChecks.checkParameterNotNull(name, "name");
        NullChecks.checkParameterNotNull(key, "key");
        return repository.getLong(name, key, defVal);
    }
}
