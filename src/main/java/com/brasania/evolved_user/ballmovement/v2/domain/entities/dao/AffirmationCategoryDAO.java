/*
 * Declares storage operations for affirmation categories. Methods taking a Continuation are Kotlin
 * suspend functions seen from Java and return Object, while the single lookup and the delete
 * return their results directly to the caller.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationCategoryEntity;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface AffirmationCategoryDAO {

    Object insertOrIgnoreAffirmationsCategoryEntity(List<AffirmationCategoryEntity> categoriesList, Continuation continuation);

    Object insertOrReplaceAffirmationsCategoryEntities(List<AffirmationCategoryEntity> categories, Continuation continuation);

    AffirmationCategoryEntity getAffirmationCategory(final String categoryId);

    Object getAllAffirmationCategories(Continuation continuation);

    Integer deleteAffirmationCategory(final String categoryId);

}
