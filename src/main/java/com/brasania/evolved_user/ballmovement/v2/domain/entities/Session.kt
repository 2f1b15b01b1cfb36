/*
 * Holds one mutable session record whose id, local day and update time get default values at
 * construction.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import app.events.AppUtils
import java.time.Instant
import java.time.ZoneId

/**
 * localEpochDay treats time as epoch milliseconds and uses the device zone, so time = 0 gives day
 * 0 in UTC but -1 at UTC-5. These defaults are computed only once, so changing time later leaves
 * them unchanged.
 */
data class Session(
    var sessionId : String = AppUtils.generateId(),
    var programName: String,
    var programId: String,
    var time: Long,
    var localEpochDay: Long = Instant.ofEpochMilli(time)
        .atZone(ZoneId.systemDefault())
        .toLocalDate()
        .toEpochDay(),
    var durationInSec: Int,
    var moodEmoji: Int = 0,
    var notes : String? = null,
    var originalHistoryLine : String? = null,
    var isFrozen : Boolean = false,
    var updatedAt: Long = time
)
