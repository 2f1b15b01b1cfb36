/*
 * Holds one alarm's schedule and settings as a mutable data record, plus defaults for an evening
 * reminder alarm.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

data class Alarm (
    var alarmId: Long = 0L,
    var name: String,
    var isActive: Boolean = false,
    val vibrate: Boolean = false,
    var hour: Int,
    var minute: Int,
    var days: String = "",
    var postClickLogic: Int = 2,
    var belreNiaToOpenId: String = "",
    var expiration: Long? = null
) { companion object {
    /**
     * 60 * 60 * 1000 milliseconds is 3,600,000 ms, one hour.
     */
    const val DEFAULT_EVENING_REMINDER_ALARM_EXPIRATION = 60 * 60 * 1000L
    const val DEFAULT_EVENING_REMINDER_ALARM_ID = 100_000L
    }
}
