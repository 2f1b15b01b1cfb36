package app.di

import android.app.Application
import app.ads2.AdFeatureFlags
import app.ads2.AdsOrchestrator
import app.ads3.AdCoordinator
import app.ads3.AdCountStore
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.ads.audiorewarded.AudioRewardAds
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.BelreNiaRewardEligibility
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCountMigrator
import consent.ConsentManager
import org.koin.core.scope.Scope

object AdsOrchestratorDefinition {

    /**
     * Assembles AdsOrchestrator from eight bindings. Each one must be registered in this scope, or
     * resolution fails before the orchestrator is created. params is not used.
     */
    fun create(scope: Scope, params: org.koin.core.parameter.ParametersHolder): AdsOrchestrator {
        // The arguments are named, so their order here need not match the constructor.
        return AdsOrchestrator(
            scope.get(ConsentManager::class),
            scope.get(AdFeatureFlags::class),
            scope.get(Application::class),
            scope.get(AdCoordinator::class),
            scope.get(BelreNiaRewardEligibility::class),
            scope.get(RewardAdsBelreNiaCountMigrator::class),
            scope.get(AudioRewardAds::class),
            scope.get(AdCountStore::class),
        )
    }

}
