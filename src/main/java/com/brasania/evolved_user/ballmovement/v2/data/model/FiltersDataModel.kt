/*
 * Groups one ImageFilter and one BelreNiaFilter; neither field is nullable or defaulted.
 */
package com.brasania.evolved_user.ballmovement.v2.data.model

data class FiltersDataModel(
    val image_filter: ImageFilter,
    val breath_work_filter: BelreNiaFilter
)
