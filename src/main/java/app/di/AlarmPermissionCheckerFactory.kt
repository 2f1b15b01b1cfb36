package app.di

import android.app.AlarmManager
import app.alarm.AlarmPermissionChecker
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AlarmManager is resolved through Koin, so it needs its own binding there.
 */
object AlarmPermissionCheckerFactory : Function2<Scope, ParametersHolder, AlarmPermissionChecker> {
    override fun invoke(scope: Scope, params: ParametersHolder): AlarmPermissionChecker =
        AlarmPermissionChecker(scope.get<AlarmManager>())
}
