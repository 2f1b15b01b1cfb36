package app.di

import alarm2.AlarmRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlarmRepositoryImplDefinition {

    /**
     * Four lookups inferred from constructor parameter types; a missing definition fails creation.
     */
    fun create(scope: Scope, params: ParametersHolder): AlarmRepositoryImpl =
        AlarmRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get())
}
