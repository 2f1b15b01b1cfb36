package app.di

import android.app.Application
import app.zenvilia.BelreNiaInfoFactory

object ShareHelperFactory {
    /**
     * ConfigViewModelFactory and ConnectivityFactory both request the BelreNiaInfoFactory class
     * built here.
     */
    fun create(scope: fj.a_2, params: cj.a_2) = BelreNiaInfoFactory(
        application = scope.c(Application::class, null, null)
    )
}
