/*
 * Holds a flag that is off by default and two Long values, each defaulting to 3.
 */
package com.brasania.evolved_user.ballmovement.v2.data.monetization

data class DBWLC(
    val fie: Boolean = false,
    val lpd: Long = 3L,
    val sl: Long = 3L
)
