package app.di

import app.ads.config.GlobalConfigStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GlobalConfigStoreDefinition: (Scope, ParametersHolder) -> GlobalConfigStore {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): GlobalConfigStore {
        // The single argument is resolved by type; a missing definition throws.
        return (GlobalConfigStore(p1.get()))
    }
}
