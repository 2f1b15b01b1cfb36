/*
 * Wraps one nullable string, null by default, so the value may be absent.
 */
package com.brasania.evolved_user.ballmovement.v2.data.monetization

data class PPD(
    val i: String? = null
)
