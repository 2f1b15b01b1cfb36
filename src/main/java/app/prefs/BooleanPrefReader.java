package app.prefs;

import app.lang.NullChecks;

import app.data2.PreferencesStore;

/**
 * This is a thin wrapper over PreferencesStore.getBoolean. name and key are checked for null
 * before the store is reached.
 */
public final class BooleanPrefReader {
    private final PreferencesStore repository;

    public BooleanPrefReader(PreferencesStore sharedPreferencesRepository) {
        NullChecks.checkParameterNotNull(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }

    /**
     * defVal is passed to the store unchanged.
     */
    public final boolean readBoolean(String name, String key, boolean defVal) {
        NullChecks.checkParameterNotNull(name, "name");
        NullChecks.checkParameterNotNull(key, "key");
        return repository.getBoolean(name, key, defVal);
    }
}
