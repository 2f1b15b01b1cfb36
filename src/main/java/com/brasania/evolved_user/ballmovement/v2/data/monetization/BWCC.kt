/*
 * Pairs a flag, false by default, with an integer defaulting to zero.
 */
package com.brasania.evolved_user.ballmovement.v2.data.monetization

data class BWCC(val e: Boolean = false, val c: Int = 0)
