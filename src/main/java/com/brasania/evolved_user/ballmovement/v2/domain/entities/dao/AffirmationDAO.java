/*
 * Declares storage operations for affirmations. Category lookup, inserts and the full listing are
 * Kotlin suspend functions taking a Continuation, while the random selections, the liked listing
 * and the delete return synchronously, so callers wait for them on the calling thread.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.AffirmationEntity;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface AffirmationDAO {

    Object getAffirmationsByCategory(final String categoryId, Continuation continuation);

    Object insertOrIgnoreAffirmationEntity(final List<AffirmationEntity> entities, Continuation continuation);

    Object insertOrReplaceAffirmationEntities(List<AffirmationEntity> entities, Continuation continuation);

    List<AffirmationEntity> getLimitedRandomAffirmations(final int totalCount);

    List<AffirmationEntity> getLimitedRandomAffirmationsByCategory(String activeCategoryId, int categoryLimit);

    Integer deleteAffirmation(final String affirmationId);

    Object getAllAffirmations(Continuation continuation);

    List<AffirmationEntity> getLikedAffirmations();

}
