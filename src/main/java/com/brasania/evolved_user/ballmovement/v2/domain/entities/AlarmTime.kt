/*
 * Represents one weekday occurrence of an alarm, keeping the day as a Monday-first index from 0 to
 * 6, and converts that index to java.util.Calendar day constants and Calendar days to English day
 * names.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

import java.util.Calendar

data class AlarmTime(
    val alarmTimeId: String,
    val alarmId: String,
    var isOn: Boolean,
    var dayOfTheWeek: Int,
    var timeInMillis: Long
) {
    fun toCaca() : Int { return 1 }
    /**
     * Maps the stored index through toCalendarDay, so 2 becomes Calendar.WEDNESDAY (4).
     */
    fun convertedDay(): Int = toCalendarDay(dayOfTheWeek)
    companion object {
        // These indices differ from Calendar's own values, where SUNDAY is 1 and MONDAY is 2.
        const val MONDAY = 0
        const val TUESDAY = 1
        const val WEDNESDAY = 2
        const val THURSDAY = 3
        const val FRIDAY = 4
        const val SATURDAY = 5
        const val SUNDAY = 6

        fun toCalendarDay(day: Int): Int {
            return when (day) {
                MONDAY -> Calendar.MONDAY
                TUESDAY -> Calendar.TUESDAY
                WEDNESDAY -> Calendar.WEDNESDAY
                THURSDAY -> Calendar.THURSDAY
                FRIDAY -> Calendar.FRIDAY
                SATURDAY -> Calendar.SATURDAY

                // Any value outside 0 to 6, such as -1 or 7, falls through to Calendar.SUNDAY, the
                // same result as SUNDAY.
                SUNDAY -> Calendar.SUNDAY
                else -> Calendar.SUNDAY
            }
        }

        // Takes a Calendar day value, not one of the constants above
        fun getDayName(day: Int): String {
            // Calendar.SUNDAY and any out-of-range value both reach the default branch and return
            // "Sunday".
            return when (day) {
                Calendar.MONDAY -> "Monday"
                Calendar.TUESDAY -> "Tuesday"
                Calendar.WEDNESDAY -> "Wednesday"
                Calendar.THURSDAY -> "Thursday"
                Calendar.FRIDAY -> "Friday"
                Calendar.SATURDAY -> "Saturday"
                else -> "Sunday"
            }
        }
    }
}
