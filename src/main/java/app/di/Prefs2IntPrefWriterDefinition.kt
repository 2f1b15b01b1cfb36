package app.di

import app.prefs2.IntPrefWriter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class Prefs2IntPrefWriterDefinition: (Scope, ParametersHolder) -> IntPrefWriter {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): IntPrefWriter {
        // This qualified name is the imported IntPrefWriter; its argument is type-resolved.
        return (app.prefs2.IntPrefWriter(p1.get()))
    }
}
