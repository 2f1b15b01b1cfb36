/*
 * Loads the premium products for the locale group that PremiumGroupManager saves with
 * setLocaleGroup, and stores them as JSON through setPricingJson. A group must therefore be
 * assigned first; otherwise the call logs a "no Group" bug event and returns without querying.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils

import app.analytics2.PeriodEventLogger
import app.billing.SubscriptionPricing
import app.data2.PreferencesStore
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import com.google.gson.Gson

class PremiumProductLoader(
    private val sharedPreferencesRepository: PreferencesStore,
    private val billingUtils: SubscriptionPricing
) {

    suspend fun loadPremiumProducts() {

        val localGroup: String =
            billingUtils.getLocaleGroup()
        AppUtils.helper.logDebug("price 2 localGroup: $localGroup", "Premium")

        // An empty locale group means no assignment has happened yet, so there is no product list
        // to request.
        if (localGroup.isEmpty()) {
            PeriodEventLogger().logPeriodEvent("bug", "Premium", "no Group")
            AppUtils.helper.logDebug("no group", "Premium")
            return
        }
        try {
            val premiumProductGroups = FirestoreRepository().getPremiumProducts(localGroup)
            // A null result leaves any pricing JSON stored earlier unchanged, and an exception
            // does the same after being logged with the group name.
            premiumProductGroups?.let {
                val jsonGroup = Gson().toJson(it)
                billingUtils.setPricingJson(jsonGroup)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            val errorMsg = "Exception PremiumProductList: ${e.message} - group [$localGroup]"
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "Premium",
                errorMsg
            )
            AppUtils.helper.logDebug("soma$errorMsg", "Premium")
        }
    }
}
