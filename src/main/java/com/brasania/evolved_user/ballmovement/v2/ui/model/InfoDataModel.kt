package com.brasania.evolved_user.ballmovement.v2.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Must stay Parcelable, since BelreNiaInfoDataModel.info parcels each element.
 */
@Parcelize
data class InfoDataModel(
    val title: String = "",
    val description: String = ""
) : Parcelable
