/*
 * Builds the RewardAdsBelreNiaCount instance for Koin from a single store that the scope resolves
 * by the constructor's parameter type.
 */
package app.di

import com.brasania.evolved_user.ballmovement.v2.utils2.ads.breathworkcountrewarded.RewardAdsBelreNiaCount
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RewardAdsBelreNiaCountDefinition {
    fun create(scope: Scope, parameters: ParametersHolder): RewardAdsBelreNiaCount {
        return RewardAdsBelreNiaCount(
            scope.get()  // store
        )
    }
}
