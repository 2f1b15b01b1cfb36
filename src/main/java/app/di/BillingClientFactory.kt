package app.di

import android.app.Application
import app.widget2.CanPinWidgetUseCase

object BillingClientFactory {
    /**
     * Returns CanPinWidgetUseCase, with Application as its only dependency.
     */
    fun create(scope: fj.a_2, params: cj.a_2) = CanPinWidgetUseCase(
        application = scope.c(Application::class, null, null)
    )
}
