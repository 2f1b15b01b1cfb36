package app.di

import app.events.DailyTimer
import app.streak.StreakRepository
import app.streak2.StreakCalculator

object StreakCalculatorFactory {
    /**
     * Needs the same StreakRepository and DailyTimer classes as StreakManager in
     * StreakManagerFactory.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = StreakCalculator(
        streakRepo = scope.get(StreakRepository::class, null, null),
        dailyTimer = scope.get(DailyTimer::class, null, null)
    )
}
