package app.di

import android.app.Application
import app.alarm.ReminderAlarms
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ReminderAlarms gets the Application from the scope rather than from a call-site parameter.
 */
object ReminderAlarmsFactory : Function2<Scope, ParametersHolder, ReminderAlarms> {
    override fun invoke(scope: Scope, params: ParametersHolder): ReminderAlarms =
        ReminderAlarms(scope.get<Application>())
}
