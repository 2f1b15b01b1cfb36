package com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation

/**
 * One affirmation reminder plan: on the given days, numberOfReminders reminders between startTime
 * and endTime, drawn from the given categories. Stored as JSON (PositiveAffirmationReminderKt).
 */
data class PositiveAffirmationReminder(
    val uid: String,
    var daysOfWeek: MutableList<Int>,
    var startTime: AffirmationTime,
    var endTime: AffirmationTime,
    var numberOfReminders: Int,
    var categoryIds: List<String>,
    var enabled: Boolean,
)

data class AffirmationTime(var hour: Int, var minute: Int)
