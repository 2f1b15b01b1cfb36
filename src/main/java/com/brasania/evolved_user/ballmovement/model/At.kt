/*
 * Flag and two integers, defaulting to false, 0 and 1000.
 */
package com.brasania.evolved_user.ballmovement.model

data class At(
    val ia: Boolean = false,
    val miai: Int = 0,
    val maai: Int = 1000
)
