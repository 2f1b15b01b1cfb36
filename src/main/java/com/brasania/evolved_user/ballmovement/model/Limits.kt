/*
 * Mutable data class of integer and boolean settings, defaulting to zero and false, plus a default
 * HPB instance.
 */
package com.brasania.evolved_user.ballmovement.model

data class Limits(
    var mn: Int = 0,
    var mx: Int = 0,
    var lpd: Int = 0,
    var lpw: Int = 0,
    var lpm: Int = 0,
    var ibaim: Int = 0,
    var pbws: Boolean = false,
    var pis: Boolean = false,
    var pebacb: Boolean = false,
    val pas: Boolean = false,
    val pru: Boolean = false,
    val hpb: HPB = HPB()
)
