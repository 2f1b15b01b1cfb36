/*
 * Declares the operations on affirmation category rows, keyed by the String id. The suspend
 * members must be called from a coroutine. getAffirmationCategory and deleteAffirmationCategory
 * are plain functions, so they return on whatever thread calls them and a main-thread caller has
 * to move them off that thread itself.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationCategoryEntity

/** Kotlin form of AffirmationCategoryDAO.java: the Continuation-taking methods are suspend functions here. */
interface AffirmationCategoryDAO {
    suspend fun insertOrIgnoreAffirmationsCategoryEntity(categoriesList: List<AffirmationCategoryEntity>): List<Long>
    suspend fun insertOrReplaceAffirmationsCategoryEntities(categories: List<AffirmationCategoryEntity>): List<Long>
    fun getAffirmationCategory(categoryId: String): AffirmationCategoryEntity?
    suspend fun getAllAffirmationCategories(): List<AffirmationCategoryEntity>
    fun deleteAffirmationCategory(categoryId: String): Int?
}
