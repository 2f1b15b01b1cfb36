/*
 * Defaulted flag and six integers; only rdd defaults to a nonzero value, 1.
 */
package com.brasania.evolved_user.ballmovement.model

data class Ar(
    val ia: Boolean = false,
    val maAIDs: Int = 0,
    val miai: Int = 0,
    val maai: Int = 0,
    val milc: Int = 0,
    val malc: Int = 0,
    val rdd: Int = 1,
)
