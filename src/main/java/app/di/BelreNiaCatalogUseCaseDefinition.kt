package app.di

import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.BelreNiaCatalogUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BelreNiaCatalogUseCaseDefinition: (Scope, ParametersHolder) -> BelreNiaCatalogUseCase {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): BelreNiaCatalogUseCase {
        // Builds BelreNiaCatalogUseCase; its three arguments resolve left to right by parameter
        // type.
        return (BelreNiaCatalogUseCase(p1.get(), p1.get(), p1.get()))
    }
}
