/*
 * Builds the config store for Koin from one dependency that the scope resolves by parameter type.
 */
package app.di

import app.events.ConfigStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigStoreDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): ConfigStore {
        return ConfigStore(
            scope.get() // PreferencesStore resolved by Koin
        )
    }
}
