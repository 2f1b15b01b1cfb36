package app.di

import app.common.RemoteSettingsProvider
import app.data2.PreferencesStore
import org.koin.core.scope.Scope

object RemoteSettingsProviderDefinition {

    /**
     * RemoteSettingsProvider is built from PreferencesStore alone; params is unused.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): RemoteSettingsProvider {
        return RemoteSettingsProvider(
            scope.get(PreferencesStore::class)
        )
    }

}
