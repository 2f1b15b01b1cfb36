package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Mixes two styles: methods taking a Continuation return Object, while getBelreNia,
 * updateBelreNia, deleteBelreNia, updateBelreNiaSelectionState and getBreathWorksByImageId
 * return their result directly.
 */
public interface BelreNiaDAO {

    Object insertBelreNia(BelreNia belreNia, Continuation continuation);

    Object insertOrUpdateBelreNia(final BelreNia belreNia, Continuation continuation);

    // Get Single Item
    BelreNia getBelreNia(final String id);

    // Get All
    Object getAllBreathWorks(Continuation continuation);

    /**
     * Returns a primitive int, unlike deleteBelreNia's Integer, so it can never be null.
     */
    int updateBelreNia(final BelreNia belreNia);

    // Delete
    Integer deleteBelreNia(final String id);

    Object getBelreNiaCount(Continuation continuation);

    Object getAllCustomBreathWorks(Continuation continuation);

    Object getOneCustomBelreNia(Continuation continuation);

    Object getCustomBelreNiaCount(Continuation continuation);

    Object updateBelreNiaUserParameterV2(final String id, UserParameterV2 v2Params, Continuation continuation);

    Object getBreathWorksBySelectedState(boolean isSelected, Continuation continuation);

    int updateBelreNiaSelectionState(String id, boolean isSelected);

    Object updateBelreNiaImageId(String id, String imageId, Continuation continuation);

    /**
     * Several breath works can share one imageId, hence a list.
     */
    List<BelreNia> getBreathWorksByImageId(final String imageId);

    Object updateCreatedAtTimeStamp(String id, final long createdAtTimeStamp, Continuation continuation);

    Object updateBelreNiaIndex(String id, final int index, Continuation continuation);
}
