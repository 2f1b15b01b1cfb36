/*
 * Thin wrapper over PreferencesStore that returns whatever map getAll gives for the given name,
 * which must be non-null; it adds no caching or filtering of its own.
 */
package history;

import java.util.Map;

import app.data2.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPreferencesHelper {

  private final PreferencesStore repository;

  public SharedPreferencesHelper(PreferencesStore sharedPreferencesRepository) {
    Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
    this.repository = sharedPreferencesRepository;
  }

  public final Map getPreferences(String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    return this.repository.getAll(name);
  }
}
