package app.di

import app.data2.PreferencesStore
import app.data2.PreferencesStoreImpl
import app.storage.KeyValueStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [PreferencesStore] backed by the key-value store.
 */
internal object PreferencesStoreDefinition {

    /**
     * The explicit type argument requires a KeyValueStore definition in this scope.
     */
    fun create(scope: Scope, params: ParametersHolder): PreferencesStore =
        PreferencesStoreImpl(scope.get<KeyValueStore>())
}
