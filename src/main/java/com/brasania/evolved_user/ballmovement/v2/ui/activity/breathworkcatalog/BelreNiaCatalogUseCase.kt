/*
 * Decides what happens when a catalog entry is chosen, returning a catalog state and, on success,
 * storing a copy of the entry through the DAO. Custom entries stop early with Initial. Premium
 * users, or users the ads orchestrator allows to add more, get Success carrying the stored copy.
 * Otherwise the result is Loading or Refreshing, depending on whether ads can be shown now.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog

import app.ads2.AdsOrchestrator
import app.belrenia.BelreNiaUiModel
import app.data2.AppDao
import app.events.AppUtils
import app.prefs.FeatureAvailability
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia

class BelreNiaCatalogUseCase(
    private val userIsPremiumUseCase: FeatureAvailability,
    private val adsOrchestrator: AdsOrchestrator,
    private val roomDatabaseRepository: AppDao) {

        private suspend fun createDefaultBelreNia(d: BelreNiaUiModel): BelreNia {
            // The copy takes a newly generated id, isSelected = true and the current time as
            // createdAt; all other fields come from the chosen model.
            val item = d.belreNia.copy(id = AppUtils.generateId(), isSelected = true, createdAt = System.currentTimeMillis())
            roomDatabaseRepository.insertOrUpdateBelreNia(item)
            return item
        }

        suspend fun resolveBelreNia(belreNiaUI: BelreNiaUiModel): BelreNiaCatalogState {
            // Checked before premium status, so custom entries are never stored here, even for
            // premium users.
            if (belreNiaUI.belreNia.isCustom) return BelreNiaCatalogState.Initial.INSTANCE
            if (userIsPremiumUseCase.isAvailable()) return BelreNiaCatalogState.Success(createDefaultBelreNia(belreNiaUI))
            // Example: a non-premium user with canAddBreathWorks false gets Loading when ads
            // cannot be shown now, and Refreshing when they can; with canAddBreathWorks true, both
            // branches store the entry and return Success.
            if (!adsOrchestrator.canShowAdsNow()) {
                return if (adsOrchestrator.canAddBreathWorks()) {
                    BelreNiaCatalogState.Success(createDefaultBelreNia(belreNiaUI))
                } else {
                    BelreNiaCatalogState.Loading.INSTANCE
                }
            } else {
                return if (adsOrchestrator.canAddBreathWorks()) {
                    BelreNiaCatalogState.Success(createDefaultBelreNia(belreNiaUI))
                } else {
                    BelreNiaCatalogState.Refreshing.INSTANCE
                }
            }
    }

    /**
     * Forwards to the DAO and returns whatever its deleteBelreNia returns.
     */
    suspend fun deleteBelreNia(id: String) = roomDatabaseRepository.deleteBelreNia(id)

}
