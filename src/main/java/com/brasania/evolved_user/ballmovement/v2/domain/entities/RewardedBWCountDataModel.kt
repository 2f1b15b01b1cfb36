/*
 * Immutable record of an id, a creation time and a millisecond duration, with no audio reference.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities

data class RewardedBWCountDataModel(
    val id: String,
    val createdAt: Long,
    val durationMillis: Long
)
