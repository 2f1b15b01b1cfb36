/*
 * Declares storage operations for video items. Inserts take a VideoItemEntity, while
 * deleteImageItem and getImageItem use a string id and getImageItem returns an ImageItem; those
 * two return synchronously and the rest are Kotlin suspend functions taking a Continuation.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.VideoItemEntity;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import kotlin.coroutines.Continuation;

public interface VideoItemDAO {

    Integer deleteImageItem(final String imageId);

    Object insertOrReplaceVideoItem(VideoItemEntity videoItem, Continuation continuation);

    Object getAllVideoItems(Continuation continuation);

    ImageItem getImageItem(final String imageId);

    Object getCustomImageItems(Continuation continuation);

    Object getCustomImageCount(Continuation continuation);

    Object insertOrIgnoreVideoItem(VideoItemEntity videoItem, Continuation continuation);
}
