package adsconfig

import com.brasania.evolved_user.ballmovement.model.Limits

/** Remote-settings block for the Main2Activity interstitial (RemoteSettings.adsV2DataModel.m2ai). */
data class AdsV2Response(
    val ia: Boolean = false,
    val miai: Int = 0,
    val maai: Int = 0,
    val milc: Int = 0,
    val malc: Int = 0,
    val dbad: Int = 0,
    val rl: Limits = Limits(),
    val drl: Limits = Limits(),
)
