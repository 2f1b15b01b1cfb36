/*
 * A titled block of article content; Parcelable so ArticleDataModel can hold it.
 */
package com.brasania.evolved_user.ballmovement.v2.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Section(
    val title: String = "",
    val content: String = ""
): Parcelable
