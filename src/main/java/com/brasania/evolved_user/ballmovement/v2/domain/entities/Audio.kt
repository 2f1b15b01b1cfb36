/*
 * Describes one audio track with its backend path, file name and optional raw resource, and maps
 * certain string ids to raw resource ids.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import com.brasania.evolved_user.ballmovement.R

data class Audio (
    var id: String,
    var index: Long,
    var name: String,
    var backendPath: String,
    var fileName: String,
    var isRawResource:Boolean = false,
    var resource: Int = 0,     // raw id
    var isFree: Boolean = false,
    var isBelreNia: Boolean = false,
    var durationInSec: Long = 0L,
    var imageUrl: String? = ""
) { companion object {

    const val MUSIC_ID_6_INNER_REALM_BACKEND = "6"
    const val MUSIC_ID_7 = "7"

    /**
     * Only "7" maps to R.raw.pa; "0" and every unknown id map to R.raw.un.
     */
    fun getRawResourceId(id: String): Int {
        return when (id) {
            "0" -> R.raw.un
            "7" -> R.raw.pa
            else -> R.raw.un
        }
    }
    /**
     * Uses exact string equality, so "0", "5" and "7" are true while "07" is false.
     */
    fun isSpecialTrack(musicID: String): Boolean
        = ((musicID == "0") || (musicID == "5") || (musicID == "7"))

}

}
