/*
 * Immutable holder of three tile settings, each with an empty or zero default.
 */
package com.brasania.evolved_user.ballmovement.service2.tiles

data class TilePreferences(
    val title: String = "",
    val postClickLogic: Int = 0,
    val belreNiaToOpenId: String = ""
)
