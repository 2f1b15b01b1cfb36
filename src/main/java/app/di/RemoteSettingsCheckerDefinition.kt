/*
 * Koin definition that builds a RemoteSettingsChecker by resolving both of its collaborators from
 * the scope on each call.
 */
package app.di

import app.ads.config.GlobalConfigStore
import app.common.RemoteSettingsReader
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.RemoteSettingsChecker
import org.koin.core.scope.Scope

object RemoteSettingsCheckerDefinition {

    /**
     * RemoteSettingsChecker combines RemoteSettingsReader with GlobalConfigStore; params is unused
     * here.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): RemoteSettingsChecker {
        // Each lookup names its class explicitly, so a missing reader or GlobalConfigStore binding
        // makes Koin throw before the checker exists.
        return RemoteSettingsChecker(
            scope.get(RemoteSettingsReader::class),
            scope.get(GlobalConfigStore::class),
        )
    }

}
