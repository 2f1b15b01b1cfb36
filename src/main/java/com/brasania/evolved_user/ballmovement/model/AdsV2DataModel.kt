/*
 * Immutable holder bundling a flag, four integers and nested Ar, Bwcr, AdsV2Response and
 * BreathingResponse objects, all defaulted so a no-argument instance builds.
 */
package com.brasania.evolved_user.ballmovement.model

import adsconfig.AdsV2Response
import adsconfig.BreathingResponse

data class AdsV2DataModel(
    val ia: Boolean = false,
    val eBBMIAPI:Int = 0,
    val eBBMAAPI:Int = 0,
    val eBBMILC:Int = 0,
    val eBBMALC:Int = 0,
    val ar: Ar = Ar(),
    val bwcr: Bwcr = Bwcr(),
    val m2ai: AdsV2Response = AdsV2Response(),
    val m2an: BreathingResponse = BreathingResponse()
)
