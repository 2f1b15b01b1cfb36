/*
 * Koin factory whose invoke wraps the scope's RewardAdsBelreNiaCount binding in a newly
 * constructed RewardAdsConfig, ignoring call-site parameters.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCount
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsConfig
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the same RewardAdsBelreNiaCount type that RewardAdsCounterFactory also injects into
 * RewardAdsCounter.
 */
object RewardAdsConfigFactory : Function2<Scope, ParametersHolder, RewardAdsConfig> {
    /**
     * The explicit type argument pins the lookup to RewardAdsBelreNiaCount, and Koin throws if
     * that type is unbound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RewardAdsConfig =
        RewardAdsConfig(scope.get<RewardAdsBelreNiaCount>())
}
