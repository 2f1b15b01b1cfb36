package app.di

import android.app.Application
import app.widget2.CanPinWidgetUseCase

object CanPinWidgetUseCaseFactory {
    /**
     * Returns CanPinWidgetUseCase, with Application as its only dependency.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = CanPinWidgetUseCase(
        scope.get(Application::class, null, null)
    )
}
