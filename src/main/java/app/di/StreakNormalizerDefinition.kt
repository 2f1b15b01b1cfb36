package app.di

import app.streak.StreakNormalizer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StreakNormalizerDefinition: (Scope, ParametersHolder) -> StreakNormalizer {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): StreakNormalizer {
        // The single constructor argument is resolved from the scope by type.
        return (StreakNormalizer(p1.get()))
    }
}
