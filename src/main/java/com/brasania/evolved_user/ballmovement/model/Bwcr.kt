/*
 * Defaulted flag and six integers; only rcdd defaults to a nonzero value, 15.
 */
package com.brasania.evolved_user.ballmovement.model

data class Bwcr(
    val ia: Boolean = false,
    val miaidd: Int = 0,
    val miai:Int = 0,
    val maai: Int = 0,
    val milc: Int = 0,
    val malc:Int = 0,
    val rcdd: Int = 15,
)
