/*
 * Groups a promotion's id, linked purchase id, percentage, a start interval and two min/max
 * interval pairs.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.model

data class Promotion(
    var startInterval: Int,
    var minInterval: Int,
    var maxInterval: Int,
    var minInterval2: Int,
    var maxInterval2: Int,
    var pageSeenMoveToInterval2: Int,
    var id: String,
    var associatedPurchaseId: String,
    var percentage: Int
)
