package app.di

import app.alarm.AlarmListFactory
import app.common.LocalizedStrings
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for AlarmListFactory; it needs a LocalizedStrings binding and ignores call-site
 * parameters.
 */
object AlarmListFactoryFactory : Function2<Scope, ParametersHolder, AlarmListFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): AlarmListFactory =
        AlarmListFactory(scope.get<LocalizedStrings>())
}
