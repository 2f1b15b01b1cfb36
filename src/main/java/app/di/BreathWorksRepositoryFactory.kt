package app.di

import app.belrenia.BreathWorksLoader
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathWorksSharedPrefRepository

object BreathWorksRepositoryFactory {
    /**
     * Returns BreathWorksLoader. AppDao is requested before BreathWorksSharedPrefRepository,
     * following the written argument order.
     */
    fun create(scope: fj.a_2, params: cj.a_2) = BreathWorksLoader(
        appDao = scope.c(AppDao::class, null, null),
        breathWorksSharedPrefRepository = scope.c(BreathWorksSharedPrefRepository::class, null, null)
    )
}
