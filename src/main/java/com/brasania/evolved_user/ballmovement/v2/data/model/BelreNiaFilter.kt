/*
 * Wraps the popular entries list used as breath_work_filter in FiltersDataModel.
 */
package com.brasania.evolved_user.ballmovement.v2.data.model

data class BelreNiaFilter(
    val popular: List<String>
)
