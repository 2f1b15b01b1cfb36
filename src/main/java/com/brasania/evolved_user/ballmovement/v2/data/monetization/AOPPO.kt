/*
 * Holds two flags, both false by default, and an integer defaulting to 100000.
 */
package com.brasania.evolved_user.ballmovement.v2.data.monetization

data class AOPPO(
    val saao: Boolean = false,
    val sps: Boolean = false,
    val md: Int = 100000
)
