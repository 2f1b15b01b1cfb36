package app.prefs;

import app.lang.NullChecks;

import app.data2.PreferencesStore;

/**
 * This only stores the repository after a null check. It exposes no methods.
 */
public final class RepositoryHolder {
    private final PreferencesStore repository;

    public RepositoryHolder(PreferencesStore sharedPreferencesRepository) {
        NullChecks.checkParameterNotNull(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }
}
