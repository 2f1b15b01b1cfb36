package app.di

import app.events.DailyTimer
import app.streak.StreakRepository
import app.streak2.StreakCalculator

object PremiumStateFactory2 {
    /**
     * Needs the same StreakRepository and DailyTimer classes as StreakManager in
     * AdsRepositoryFactory.
     */
    fun create(scope: fj.a_2, params: cj.a_2) = StreakCalculator(
        streakRepo = scope.c(StreakRepository::class, null, null),
        dailyTimer = scope.c(DailyTimer::class, null, null)
    )
}
