package app.di

import app.data2.AppDao
import app.prefs.FeatureAvailability
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.BelreNiaRewardEligibility
import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCount
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BelreNiaRewardEligibilityDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): BelreNiaRewardEligibility {
        // The count is resolved before the plan variant resolver
        val appDao: AppDao = scope.get()
        val featureAvailability: FeatureAvailability = scope.get()
        val count: RewardAdsBelreNiaCount = scope.get()
        // AppDao, FeatureAvailability and the count are all resolved before PlanVariantResolver
        // and MonetizationDisplayController, which are fetched inline as the arguments are
        // evaluated left to right.
        return BelreNiaRewardEligibility(
            appDao,                // AppDao
            featureAvailability,   // FeatureAvailability
            scope.get(),           // PlanVariantResolver
            count,                 // RewardAdsBelreNiaCount
            scope.get()            // MonetizationDisplayController
        )
    }
}
