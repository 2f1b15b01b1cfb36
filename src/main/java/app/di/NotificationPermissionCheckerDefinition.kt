package app.di

import breathing.NotificationPermissionChecker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Notification permission checker. */
internal val NotificationPermissionCheckerDefinition: Scope.(ParametersHolder) -> NotificationPermissionChecker =
    {
        NotificationPermissionChecker(
            get(),
        )
    }
