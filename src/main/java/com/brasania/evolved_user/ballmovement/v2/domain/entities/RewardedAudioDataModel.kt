/*
 * Immutable record linking an id and an audio id to a creation time and a millisecond duration.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

data class RewardedAudioDataModel(
    val id: String,
    val audioId: String,
    val createdAt: Long,
    val durationMillis: Long
)
