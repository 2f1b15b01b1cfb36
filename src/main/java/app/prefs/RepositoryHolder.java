/*
 * Keeps a PreferencesStore in a private final field, which the constructor fills only after
 * checking that the store is not null.
 */
package app.prefs;

import kotlin.jvm.internal.Intrinsics;

import app.data2.PreferencesStore;

public final class RepositoryHolder {
    private final PreferencesStore repository;

    public RepositoryHolder(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        repository = sharedPreferencesRepository;
    }
}
