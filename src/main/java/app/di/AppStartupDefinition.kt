package app.di

import app.common.AppStartup
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppStartupDefinition:(Scope, ParametersHolder) ->AppStartup {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AppStartup {
        // androidApplication() throws unless Koin was started with an Android context. The
        // remaining arguments each resolve by their parameter type, left to right, so reordering
        // AppStartup's parameters needs no change here, but adding one needs another p1.get() and
        // a definition for its type.
        return (AppStartup(
                        p1.androidApplication(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get(),
                        p1.get()))
    }
}
