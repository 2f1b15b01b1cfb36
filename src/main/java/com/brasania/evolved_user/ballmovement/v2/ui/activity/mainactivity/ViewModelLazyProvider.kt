/*
 * Builds the ViewModelProvider.Factory for MainActivityViewModel on demand by passing the
 * activity, the qualifier, the parameters and owner producers, and the Koin scope to a function in
 * Koin's GetViewModelFactoryKt.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Ленивый провайдер фабрики ViewModel для MainActivityViewModel. */
class ViewModelLazyProvider(
    private val activity: ComponentActivity,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parametersProducer: () -> Any?,
    private val ownerProducer: () -> Any?,
    private val scope: org.koin.core.scope.Scope,
) : () -> ViewModelProvider.Factory {
    /**
     * The producers are passed as functions rather than values, so when they are invoked is left
     * to Koin.
     */
    override fun invoke(): ViewModelProvider.Factory =
        org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.a(
            activity,
            MainActivityViewModel::class,
            qualifier,
            parametersProducer,
            ownerProducer,
            scope,
        )
}
