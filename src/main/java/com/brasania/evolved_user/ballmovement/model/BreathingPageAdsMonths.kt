/*
 * Nullable month and year pair, both defaulting to 0, not null.
 */
package com.brasania.evolved_user.ballmovement.model

data class BreathingPageAdsMonths(
    val month: Int? = 0,
    val year: Int? = 0,
)
