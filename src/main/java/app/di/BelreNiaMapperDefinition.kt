package app.di

import android.app.Application
import app.belrenia.BelreNiaMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BelreNiaMapperDefinition: (Scope, ParametersHolder) -> BelreNiaMapper {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): BelreNiaMapper {
        // The application is resolved first, although it is passed last
        val application: Application = p1.get()
        // The four inline lookups run left to right, after the application, each by parameter
        // type.
        return (BelreNiaMapper(p1.get(), p1.get(), p1.get(), p1.get(), application))
    }
}
