package app.di

import app.data2.PreferencesStore
import app.prefs.BooleanPrefWriter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds BooleanPrefWriter on the bound PreferencesStore; no call-site parameters are read.
 */
object BooleanPrefWriterFactory : Function2<Scope, ParametersHolder, BooleanPrefWriter> {
    override fun invoke(scope: Scope, params: ParametersHolder): BooleanPrefWriter =
        BooleanPrefWriter(scope.get<PreferencesStore>())
}
