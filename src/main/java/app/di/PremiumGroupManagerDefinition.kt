package app.di

import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.PremiumGroupManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Premium group manager. */
internal val PremiumGroupManagerDefinition: Scope.(ParametersHolder) -> PremiumGroupManager =
    {
        PremiumGroupManager(
            billingUtils = get(),
            monthlyEventUtilsCoroutines = get(),
        )
    }
