package app.di

import android.content.Context
import app.media.SharedPreferencesStore
import app.storage.KeyValueStore
import org.koin.core.scope.Scope

/**
 * Consumers get the KeyValueStore type, and the SharedPreferences implementation needs only a
 * Context.
 */
internal val KeyValueStoreDefinition: Function2<Scope, org.koin.core.parameter.ParametersHolder, KeyValueStore> =
    { scope, _ -> SharedPreferencesStore(scope.get<Context>()) }
