/*
 * Four display switches for notes, streak, percentage and daily practice, each on by default.
 */
package com.brasania.evolved_user.ballmovement.v2.data.model

data class TaltaNoPreferencesDataModel(
    val displayNotes: Boolean = true,
    val displayStreak: Boolean = true,
    val displayPercentage: Boolean = true,
    val displayDailyPractice: Boolean = true
)
