package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PlanVariantResolver
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCount
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsCounter
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RewardAdsCounterFactory : Function2<Scope, ParametersHolder, RewardAdsCounter> {
    /**
     * PlanVariantResolver stays first and RewardAdsBelreNiaCount second, matching the positional
     * constructor parameters; both must already be bound.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RewardAdsCounter =
        RewardAdsCounter(scope.get<PlanVariantResolver>(), scope.get<RewardAdsBelreNiaCount>())
}
