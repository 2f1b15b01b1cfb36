/*
 * Fetches promotions from a new Firestore repository and saves them only when the result is
 * non-null. A null result leaves stored promotions untouched.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository

class RefreshPromotionsUseCase(private val promotionsRepository: PromotionsRepository) {

    suspend fun refreshPromotions() {
        val promotionsFirebaseRepository = FirestoreRepository()

        val promotions = promotionsFirebaseRepository.getPromotions()

        promotions?.let { promotionsRepository.savePromotions(it) }
    }
}
