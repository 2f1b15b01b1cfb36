package app.di

import app.data2.PreferencesStore
import filters.FiltersRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FiltersRepositoryDefinition {

    fun create(scope: Scope, params: ParametersHolder): FiltersRepository {
        // The explicit type pins the lookup to PreferencesStore, not its implementation.
        val prefs: PreferencesStore = scope.get()
        return FiltersRepository(prefs)
    }
}
