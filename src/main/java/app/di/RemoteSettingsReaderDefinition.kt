/*
 * Koin definition producing a RemoteSettingsReader over the scope's PreferencesStore binding.
 */
package app.di

import app.common.RemoteSettingsReader
import app.data2.PreferencesStore
import org.koin.core.scope.Scope

object RemoteSettingsReaderDefinition {

    /**
     * RemoteSettingsReader depends only on PreferencesStore; params is ignored.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): RemoteSettingsReader {
        // Koin throws here if no PreferencesStore is bound.
        return RemoteSettingsReader(
            scope.get(PreferencesStore::class)
        )
    }

}
