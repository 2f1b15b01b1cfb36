/*
 * Defaulted flag and seven integers; maai and malc default to 100000, the others lower.
 */
package com.brasania.evolved_user.ballmovement.model

data class HPB(
    val ia: Boolean = false,
    val miai: Int = 0,
    val maai: Int = 100000,
    val milc: Int = 3,
    val malc: Int = 100000,
    val lpd: Int = 10,
    val lpw: Int = 30,
    val lpm: Int = 120
)
