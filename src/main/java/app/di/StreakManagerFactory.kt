/*
 * Koin factory building StreakManager from three scope lookups, each by explicit class.
 */
package app.di

import app.events.DailyTimer
import app.streak.StreakManager
import app.streak.StreakNormalizer
import app.streak.StreakRepository

/**
 * Passing null for qualifier and parameters selects the unqualified bindings and forwards nothing
 * from params.
 */
object StreakManagerFactory {
    /**
     * Returns StreakManager. StreakCalculatorFactory requests StreakRepository and DailyTimer too,
     * for StreakCalculator.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = StreakManager(
        scope.get(StreakRepository::class, null, null),
        scope.get(DailyTimer::class, null, null),
        scope.get(StreakNormalizer::class, null, null)
    )
}
