package app.di

import app.streak.StreakStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StreakStoreDefinition: (Scope, ParametersHolder) -> StreakStore {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): StreakStore {
        // Takes no dependencies; a new StreakStore is built on every invocation.
        return (StreakStore())
    }
}
