/*
 * Koin definition function that builds ImageChoiceMigrator from the calling scope.
 */
package app.di

import app.data2.PreferencesStore
import app.prefs2.ImageChoiceMigrator
import org.koin.core.scope.Scope

object ImageChoiceMigratorDefinition {

    /**
     * ImageChoiceMigrator takes only PreferencesStore; params is not read.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): ImageChoiceMigrator {
        // The lookup throws if no PreferencesStore binding exists, so nothing is built.
        return ImageChoiceMigrator(
            scope.get(PreferencesStore::class),
        )
    }

}
