package app.di

import app.common.AlarmScheduler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds app.common.AlarmScheduler, not the app.alarm class of the same name.
 */
internal object CommonAlarmSchedulerDefinition {

    fun create(scope: Scope, params: ParametersHolder): AlarmScheduler =
        AlarmScheduler(scope.get(), scope.get())
}
