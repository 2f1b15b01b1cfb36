package app.di

import app.prefs.IntPrefReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IntPrefReaderDefinition {

    /**
     * IntPrefReader gets one dependency inferred from its constructor; params unused.
     */
    fun create(scope: Scope, params: ParametersHolder): IntPrefReader =
        IntPrefReader(scope.get())
}
