package app.di

import app.ads3.AdKeyFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdKeyFactoryDefinition: (Scope, ParametersHolder) -> AdKeyFactory {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AdKeyFactory {
        // No dependencies; every invocation constructs a separate AdKeyFactory, ignoring
        // parameters.
        return (AdKeyFactory())
    }
}
