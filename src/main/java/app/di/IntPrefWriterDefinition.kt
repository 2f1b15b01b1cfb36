package app.di

import app.prefs.IntPrefWriter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IntPrefWriterDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): IntPrefWriter {
        // IntPrefWriter gets only the store, and parameters passed at injection are ignored.
        return IntPrefWriter(
            scope.get() // store
        )
    }
}
