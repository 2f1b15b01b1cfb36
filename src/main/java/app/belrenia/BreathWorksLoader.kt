/*
 * Gathers all breath works from two stores into one list, shared-preference works first and then
 * the sessions from the Room DAO. The lists are joined as they are, with no merging of duplicates.
 */
package app.belrenia

import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathWorksSharedPrefRepository
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia

class BreathWorksLoader(
    private val roomDatabaseRepository: AppDao,
    private val breathWorksSharedPrefRepository: BreathWorksSharedPrefRepository
) {
    suspend fun getBreathWorks(): List<BelreNia>{
        val roomList = roomDatabaseRepository.getAllBelreNiaSessions()
        val getBreathWorks = breathWorksSharedPrefRepository.loadBreathWorks()
        val resultingList = mutableListOf<BelreNia>()
        resultingList.addAll(getBreathWorks)
        resultingList.addAll(roomList)
        return resultingList
    }
}
