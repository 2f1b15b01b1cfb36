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

object BreathSessionManagerDefinition {

    /**
     * Builds BreathSessionManager from seven bindings. Context is resolved rather than
     * Application, so a Context binding must be registered in this scope. params is ignored.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): BreathSessionManager {
        return BreathSessionManager(
            context          = scope.get(Context::class),
            roomDatabaseRepository           = scope.get(AppDao::class),
            launchCountUseCase    = scope.get(LaunchCounterProvider::class),
            streakOrchestrator      = scope.get(LeaderboardClient::class),
            sharedPreferencesRepository            = scope.get(PreferencesStore::class),
            backendOrchestrator   = scope.get(BelreNiaSyncUseCase::class),
            userIsPremiumUseCase     = scope.get(FeatureAvailability::class),
        )
    }

}
