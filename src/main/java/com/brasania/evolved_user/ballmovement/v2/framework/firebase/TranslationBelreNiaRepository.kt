/*
 * Single access point that hands translation and info lookups to two repositories and can fill
 * both caches ahead of use.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

class TranslationBelreNiaRepository(
    private val translationRepository: TranslationRepository,
    private val belreNiaInfoRepository: BelreNiaInfoRepository
) {
    suspend fun getTranslations(languageCode: String): Map<String, String?>? {
        return translationRepository.getCacheTranslationsAndFetchCacheIfEmpty(languageCode)
    }
    suspend fun getBelreNiaInfo(infoId: String): List<com.brasania.evolved_user.ballmovement.v2.ui.model.BelreNiaInfoDataModel>? {
        return belreNiaInfoRepository.fetchAndCacheBelreNiaInfo(infoId)
    }

    /**
     * Runs in sequence, translations first and then info. A failed translation fetch returns null
     * and does not stop the info refresh, but cancellation does.
     */
    suspend fun prefetchContent(locale: String) {
        // nacheinander holen und direkt cachen
        translationRepository.fetchAndCacheTranslations(locale)
        belreNiaInfoRepository.refreshBelreNiaInfo(locale)
    }
}
