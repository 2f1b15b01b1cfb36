package app.di

import app.data2.PreferencesStore
import app.events.MonthlyEventGate
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies MonthlyEventGate backed by the bound PreferencesStore; resolution parameters are not
 * used.
 */
object MonthlyEventGateFactory : Function2<Scope, ParametersHolder, MonthlyEventGate> {
    override fun invoke(scope: Scope, params: ParametersHolder): MonthlyEventGate =
        MonthlyEventGate(scope.get<PreferencesStore>())
}
