package adsconfig

/** Remote-settings block for the Main2Activity native ad (RemoteSettings.adsV2DataModel.m2an). */
data class BreathingResponse(
    val ia: Boolean = false,
    val miai: Int = 0,
    val maai: Int = 0,
    val milc: Int = 0,
    val malc: Int = 0,
)
