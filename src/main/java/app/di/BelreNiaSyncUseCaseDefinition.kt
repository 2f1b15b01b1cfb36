package app.di

import app.data2.BelreNiaSyncUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for BelreNiaSyncUseCase. All four dependencies come from the scope, and the
 * parameters argument is ignored.
 */
internal object BelreNiaSyncUseCaseDefinition : Function2<Scope, ParametersHolder, BelreNiaSyncUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): BelreNiaSyncUseCase {
        return BelreNiaSyncUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
