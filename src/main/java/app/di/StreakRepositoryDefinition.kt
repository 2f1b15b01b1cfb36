/*
 * Koin definition that builds a StreakRepository from two scope bindings on each call.
 */
package app.di

import app.common.RemoteSettingsReader
import app.data2.PreferencesStore
import app.streak.StreakRepository
import org.koin.core.scope.Scope

object StreakRepositoryDefinition {

    /**
     * StreakRepository is built from PreferencesStore and RemoteSettingsReader; params is ignored.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): StreakRepository {
        // Arguments resolve left to right, PreferencesStore before RemoteSettingsReader, and
        // either missing makes Koin throw.
        return StreakRepository(
            scope.get(PreferencesStore::class),
            scope.get(RemoteSettingsReader::class),
        )
    }

}
