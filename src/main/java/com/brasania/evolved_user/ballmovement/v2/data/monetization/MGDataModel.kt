/*
 * Has five required fields, two strings and three integers, none with defaults.
 */
package com.brasania.evolved_user.ballmovement.v2.data.monetization

data class MGDataModel(
    val gi: String,
    val miAV: Int,
    val maAV: Int,
    val p: Int,
    val l: String
)
