package app.di

import android.content.Context
import app.breath.BreathSessionManager
import app.data2.AppDao
import app.data2.BelreNiaSyncUseCase
import app.data2.PreferencesStore
import app.launch.LaunchCounterProvider
import app.prefs.FeatureAvailability
import app.streak.LeaderboardClient
import org.koin.core.scope.Scope

private object AudioPlayerDefinition {

    /**
     * Builds BreathSessionManager from seven bindings. Context is resolved rather than
     * Application, so a Context binding must be registered in this scope. params is ignored.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): BreathSessionManager {
        return BreathSessionManager(
            context          = scope.get(Context::class),
            appDao           = scope.get(AppDao::class),
            launchCounter    = scope.get(LaunchCounterProvider::class),
            leaderboard      = scope.get(LeaderboardClient::class),
            prefs            = scope.get(PreferencesStore::class),
            sessionUseCase   = scope.get(BelreNiaSyncUseCase::class),
            availability     = scope.get(FeatureAvailability::class),
        )
    }

}
