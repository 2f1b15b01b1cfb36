/*
 * Declares the operations on ImageItem rows, keyed by a String image id. Custom and non-custom
 * images are counted by separate methods. deleteImageItem and getImageItem are plain functions and
 * return on the calling thread, while the others suspend.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.dao

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

/** Kotlin form of ImageItemDAO.java: the Continuation-taking methods are suspend functions here. */
interface ImageItemDAO {
    fun deleteImageItem(imageId: String): Int?
    suspend fun getAllImageItems(): List<ImageItem>
    fun getImageItem(imageId: String): ImageItem?
    suspend fun insertOrIgnoreImageItem(imageItem: ImageItem): Long
    suspend fun insertOrUpdateImageItem(imageItem: ImageItem): Long
    suspend fun getCustomImageCount(): Int
    suspend fun getCustomImageItems(): List<ImageItem>
    suspend fun getNonCustomImageCount(): Int
}
