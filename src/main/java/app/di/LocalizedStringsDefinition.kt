package app.di

import app.common.LocalizedStrings
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalizedStringsDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): LocalizedStrings {
        // The only argument comes from org.koin.android.ext.koin.ModuleExtKt.a applied to this scope.
        return LocalizedStrings(
            scope.androidContext()
        )
    }
}
