/*
 * Declares the operations on affirmation rows: reads by category, random or liked selections,
 * inserts of whole lists and deletion by id. Only the suspend members yield to the coroutine
 * machinery. The random, liked and delete calls are plain functions that return on the calling
 * thread.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationEntity

/** Kotlin form of AffirmationDAO.java: the Continuation-taking methods are suspend functions here. */
interface AffirmationDAO {
    suspend fun getAffirmationsByCategory(categoryId: String): List<AffirmationEntity>
    suspend fun insertOrIgnoreAffirmationEntity(entities: List<AffirmationEntity>): List<Long>
    suspend fun insertOrReplaceAffirmationEntities(entities: List<AffirmationEntity>): List<Long>
    /**
     * Both random reads take an Int limit. The second also restricts the rows to one category id.
     */
    fun getLimitedRandomAffirmations(totalCount: Int): List<AffirmationEntity>
    fun getLimitedRandomAffirmationsByCategory(activeCategoryId: String, categoryLimit: Int): List<AffirmationEntity>
    fun deleteAffirmation(affirmationId: String): Int?
    suspend fun getAllAffirmations(): List<AffirmationEntity>
    fun getLikedAffirmations(): List<AffirmationEntity>
}
