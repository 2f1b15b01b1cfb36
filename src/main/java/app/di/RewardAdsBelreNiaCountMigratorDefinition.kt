package app.di

import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCount
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCountMigrator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RewardAdsBelreNiaCountMigratorDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): RewardAdsBelreNiaCountMigrator {
        // The count is resolved before the other dependencies
        val count: RewardAdsBelreNiaCount = scope.get()
        // The explicitly typed val fixes which definition supplies count, and resolving it first
        // means it is built before RemoteSettingsReader even though it is the second argument.
        return RewardAdsBelreNiaCountMigrator(
            scope.get(), // <-- RemoteSettingsReader
            count,       // <-- RewardAdsBelreNiaCount
            scope.get(), // <-- RewardAdsConfig
            scope.get(), // <-- RewardAdsCounter
            scope.get(), // <-- ConfigStore
            scope.get()  // <-- GlobalConfigStore
        )
    }
}
