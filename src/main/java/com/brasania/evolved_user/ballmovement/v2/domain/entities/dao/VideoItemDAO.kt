/*
 * Declares the operations for video items. Inserts and getAllVideoItems work with VideoItemEntity,
 * while deleteImageItem, getImageItem, getCustomImageItems and getCustomImageCount take or return
 * ImageItem types, so the two sets do not share one row type.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao

import com.brasania.evolved_user.ballmovement.v2.domain.entities.VideoItemEntity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

/** Kotlin form of VideoItemDAO.java: the Continuation-taking methods are suspend functions here. */
interface VideoItemDAO {
    fun deleteImageItem(imageId: String): Int?
    suspend fun insertOrReplaceVideoItem(videoItem: VideoItemEntity): Long
    suspend fun getAllVideoItems(): List<VideoItemEntity>
    fun getImageItem(imageId: String): ImageItem?
    suspend fun getCustomImageItems(): List<ImageItem>
    suspend fun getCustomImageCount(): Int
    suspend fun insertOrIgnoreVideoItem(videoItem: VideoItemEntity): Long
}
