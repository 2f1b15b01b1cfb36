/*
 * Bundles four nested settings objects and a flag, all with defaults, so an empty constructor call
 * builds a complete instance.
 */
package com.brasania.evolved_user.ballmovement.v2.data.monetization

data class MFDM(
    val dbwl: DBWLC = DBWLC(),
    val ppd: PPD = PPD(),
    val aoppo: AOPPO = AOPPO(),
    val bwcc: BWCC = BWCC(),
    val pbpp: Boolean = false
)
