/*
 * Declares storage operations for image items keyed by a string id. Inserts, listings and counts
 * are Kotlin suspend functions taking a Continuation, while deleteImageItem and getImageItem
 * return synchronously, the delete as a boxed Integer.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import kotlin.coroutines.Continuation;

public interface ImageItemDAO {

    Integer deleteImageItem(final String imageId);

    Object getAllImageItems(Continuation continuation);

    ImageItem getImageItem(final String imageId);

    Object insertOrIgnoreImageItem(ImageItem imageItem, Continuation continuation);

    Object insertOrUpdateImageItem(ImageItem imageItem, Continuation continuation);

    Object getCustomImageCount(Continuation continuation);

    Object getCustomImageItems(Continuation continuation);

    Object getNonCustomImageCount(Continuation continuation);

}
