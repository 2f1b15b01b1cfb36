package app.di

import app.alarm.AlarmScheduler
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AlarmAlarmSchedulerDefinition {

    /**
     * app.alarm.AlarmScheduler, distinct from app.common's; needs only the application context.
     */
    fun create(scope: Scope, params: ParametersHolder): AlarmScheduler =
        AlarmScheduler(scope.androidContext())
}
