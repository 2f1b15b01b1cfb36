package app.di

import app.common.RemoteSettingsFetcher
import app.common.RemoteSettingsReader
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumSettingsCoordinator
import org.koin.core.scope.Scope

object PremiumSettingsCoordinatorDefinition {

    /**
     * PremiumSettingsCoordinator gets the settings reader and the fetcher as two separate
     * bindings; params is ignored.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): PremiumSettingsCoordinator {
        return PremiumSettingsCoordinator(
            scope.get(RemoteSettingsReader::class),
            scope.get(RemoteSettingsFetcher::class),
        )
    }

}
