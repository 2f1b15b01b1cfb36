/*
 * Builds BreathWorksLoader for Koin from two unqualified bindings requested by class. The
 * parameters holder is passed in but never read, so values given at the call site are dropped.
 */
package app.di

import app.belrenia.BreathWorksLoader
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathWorksSharedPrefRepository

object BreathWorksLoaderFactory {
    /**
     * Returns BreathWorksLoader. AppDao is requested before BreathWorksSharedPrefRepository,
     * following the written argument order.
     */
    fun create(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = BreathWorksLoader(
        roomDatabaseRepository = scope.get(AppDao::class, null, null),
        breathWorksSharedPrefRepository = scope.get(BreathWorksSharedPrefRepository::class, null, null)
    )
}
