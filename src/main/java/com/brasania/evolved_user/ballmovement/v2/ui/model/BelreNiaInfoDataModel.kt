package com.brasania.evolved_user.ballmovement.v2.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; only belreNiaId is required.
 */
@Parcelize
data class BelreNiaInfoDataModel(
    var belreNiaId: String,
    var title: String = "",
    var description: String = "",
    var info: List<InfoDataModel> = emptyList()
) : Parcelable
