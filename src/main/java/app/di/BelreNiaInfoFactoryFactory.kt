package app.di

import android.app.Application
import app.zenvilia.BelreNiaInfoFactory

object BelreNiaInfoFactoryFactory {
    /**
     * ZenviliaBelreNiaViewModelFactory and BelreNiaInfoResolverFactory both request the BelreNiaInfoFactory class
     * built here.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = BelreNiaInfoFactory(
        application = scope.get(Application::class, null, null)
    )
}
