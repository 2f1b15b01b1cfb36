/*
 * Parcelable so it can travel in Bundles and Intents; createdAt defaults to the moment of
 * construction, in epoch milliseconds.
 */
package com.brasania.evolved_user.ballmovement.v2.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleDataModel(
    val id: String,
    val title: String = "",
    val sections: List<Section> = emptyList(),
    val isFree: Boolean = false,
    val imageUrl: String = "",
    val createdAt: Long = System.currentTimeMillis(),
): Parcelable
