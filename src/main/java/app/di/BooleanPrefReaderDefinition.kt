package app.di

import app.prefs.BooleanPrefReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BooleanPrefReaderDefinition {

    /**
     * BooleanPrefReader takes one dependency, inferred from its constructor parameter.
     */
    fun create(scope: Scope, params: ParametersHolder): BooleanPrefReader =
        BooleanPrefReader(scope.get())
}
