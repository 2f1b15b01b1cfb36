/*
 * Describes a selected plan by id, with optional promotion percentage and a plan it replaces.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.model

data class ChosenPlan(
    val id: String,
    val isInApp: Boolean,
    var isPromotion: Boolean = false,
    var oldPlanToReplace: ChosenPlan? = null,
    var promotionPercentage: Int? = null
)
