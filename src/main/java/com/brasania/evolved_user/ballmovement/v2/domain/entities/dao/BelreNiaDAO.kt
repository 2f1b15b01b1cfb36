/*
 * Declares the operations on BelreNia rows, keyed by a String id. Besides whole-row inserts and
 * updates, it has single-column updates for selection, image, creation time, index and user
 * parameters. Suspend and plain members are mixed, so a caller must check each one before calling
 * it from the main thread.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao

import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia

/** Kotlin form of BelreNiaDAO.java: the Continuation-taking methods are suspend functions here. */
interface BelreNiaDAO {
    suspend fun insertBelreNia(belreNia: BelreNia): Long
    suspend fun insertOrUpdateBelreNia(belreNia: BelreNia): Long
    fun getBelreNia(id: String): BelreNia?
    suspend fun getAllBreathWorks(): List<BelreNia>
    fun updateBelreNia(belreNia: BelreNia): Int
    fun deleteBelreNia(id: String): Int?
    suspend fun getBelreNiaCount(): Int
    suspend fun getAllCustomBreathWorks(): List<BelreNia>
    suspend fun getOneCustomBelreNia(): BelreNia?
    suspend fun getCustomBelreNiaCount(): Int
    /**
     * Writes a UserParameterV2 against an id without passing the rest of the row. The Int result
     * comes back to the caller.
     */
    suspend fun updateBelreNiaUserParameterV2(id: String, v2Params: UserParameterV2): Int
    suspend fun getBreathWorksBySelectedState(isSelected: Boolean): List<BelreNia>
    /**
     * This update is a plain function, unlike the suspend read of the same state above, so it runs
     * on the caller's thread.
     */
    fun updateBelreNiaSelectionState(id: String, isSelected: Boolean): Int
    suspend fun updateBelreNiaImageId(id: String, imageId: String): Int
    fun getBreathWorksByImageId(imageId: String): List<BelreNia>
    suspend fun updateCreatedAtTimeStamp(id: String, createdAtTimeStamp: Long): Int
    suspend fun updateBelreNiaIndex(id: String, index: Int): Int
}
