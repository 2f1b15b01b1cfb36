package app.di

import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationDisplayController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Monetization display controller. */
internal val MonetizationDisplayControllerDefinition: Scope.(ParametersHolder) -> MonetizationDisplayController =
    {
        MonetizationDisplayController(
            userIsPremiumUseCase = get(),
            getLaunchCountUseCase = get(),
            roomDatabaseRepository = get(),
            premiumPageAppOpenPageDisplayRepository = get(),
            monetizationFFRepository = get(),
            monetizationEligibilityManager = get(),
        )
    }
