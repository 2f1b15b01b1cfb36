package app.di

import app.events.DailyTimer
import app.streak.StreakManager
import app.streak.StreakNormalizer
import app.streak.StreakRepository

object AdsRepositoryFactory {
    /**
     * Returns StreakManager. PremiumStateFactory2 requests StreakRepository and DailyTimer too,
     * for StreakCalculator.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = StreakManager(
        repository = scope.c(StreakRepository::class, null, null),
        dailyTimer = scope.c(DailyTimer::class, null, null),
        normalizer = scope.c(StreakNormalizer::class, null, null)
    )
}
