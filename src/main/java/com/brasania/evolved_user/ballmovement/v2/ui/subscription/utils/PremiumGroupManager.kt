/*
 * Assigns this device a premium group once, and after that sends a per-language report instead.
 * setPremiumGroup reads the stored big group from SubscriptionPricing. When none is stored,
 * loadAndAssignGroup2 takes the phone language, or "defaultGroup" if Firestore does not list it,
 * and picks that language's group with the lowest counter. It saves the group and locale locally,
 * then writes the incremented counter to Firestore. When a group is already stored, sendReport
 * builds a "report-<language>" increment and runReportTransaction wraps the Firestore write in
 * AdConfig.runMonthlyEvent.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils

import app.analytics2.ErrorLogger
import app.billing.SubscriptionPricing
import app.events.AdConfig
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import com.google.firebase.firestore.FieldValue

class PremiumGroupManager(
    private val billingUtils: SubscriptionPricing,
    private val monthlyEventUtilsCoroutines: AdConfig
) {

    suspend fun setPremiumGroup() {
        try {
            val bigGroup = billingUtils.getBigGroup()
            // The double negation means a blank or empty stored group triggers a fresh assignment,
            // while any non-blank group goes to the report path.
            if (!bigGroup.isNotBlank()) {
                loadAndAssignGroup2()
            } else {
                sendReport(bigGroup)
            }
        } catch (e: Exception) {

            // Catches failures from both branches, including minBy throwing on an empty group
            // list, so nothing propagates to the caller.
            ErrorLogger().logError("Exception SetPremiumGp: ${e.message}")
        }
    }

    private suspend fun loadAndAssignGroup2() {
        val log = StringBuilder()
        log.append("⏩ loadAndAssignGroup()\n")

        val phoneLang = AppUtils.helper.currentLanguage()
        log.append("📱 Langue téléphone = $phoneLang\n")

        val premiumGroupLang = FirestoreRepository().getPremiumLanguages()
        val size = premiumGroupLang.size
        log.append("🌐 Langues Firestore = $premiumGroupLang (size=$size)\n")

        // Only languages listed in Firestore have their own groups; a phone language missing from
        // that list is counted under "defaultGroup".
        val phoneLocale = if (premiumGroupLang.contains(phoneLang)) {
            phoneLang
        } else {
            "defaultGroup"
        }
        log.append("🎯 Groupe langue retenu = $phoneLocale\n")

        // Charger les "plans"/groupes disponibles pour cette langue
        val groupList = FirestoreRepository().getGroupPrices(phoneLocale)
        log.append("📊 Groupes $phoneLocale = $groupList\n")

        if (groupList == null) {
            log.append("⚠️ Aucun groupe pour $phoneLocale\n")
        } else {
            // Trouve le plan (String) avec le plus petit compteur (Int)
            val (planName, counter) = groupList.minBy { it.second }
            // Choosing the smallest counter spreads devices across groups: for [("A",3),("B",1)]
            // it picks B and writes ("B", 2).
            val newCounter = counter + 1
            val updatedPair = planName to newCounter

            log.append("🔍 Plus petit groupe = ${planName to counter}\n")
            log.append("➕ Nouveau compteur = $newCounter\n")

            // Sauvegarde locale
            saveGroup(updatedPair, phoneLocale)

            // Mise à jour Firestore via repository
            val result = FirestoreRepository()
                .updateDataPremium(
                    doc = updatedPair,
                    phone = phoneLocale
                )

            // saveGroup runs before the Firestore update, so if the update throws, the group is
            // already stored locally and later calls take the report path.
            log.append("💾 saveGroupToSharedPref OK\n")
            log.append("🚀 updateDataPremium résultat = $result\n")
        }

        log.append("⏪ fin loadAndAssignGroup()")
        AppUtils.helper.logDebug(
            log.toString(),
            "Premium"
        )
    }


    private fun saveGroup(groupInfo: Pair<String, Int>, phoneLocale: String) {
        billingUtils.setBigGroup(groupInfo.first)
        billingUtils.setLocaleGroup(phoneLocale)
    }

    private suspend fun sendReport(premiumGroup: String) {
        val currentLanguage = AppUtils.helper.currentLanguage()
        val reportField = "report-$currentLanguage"
        // FieldValue.increment makes Firestore add 1 to the stored value itself, so reports from
        // different devices add up instead of overwriting each other.
        val reportValue = FieldValue.increment(1L)

        runReportTransaction(
            groupInfo = premiumGroup to reportValue,
            locale = currentLanguage,
            reportKey = reportField
        )
    }

    private suspend fun runReportTransaction(
        groupInfo: Pair<String, FieldValue>,
        locale: String,
        reportKey: String
    ) {
        // The Firestore write happens only inside runMonthlyEvent under this fixed key, so how
        // often it runs is decided there.
        monthlyEventUtilsCoroutines.runMonthlyEvent("dfkldreportj98fh89") {
            FirestoreRepository()
                .updatePremiumGroupReport(
                    doc = groupInfo,
                    path = locale,
                    phone = reportKey
                )
        }
    }

}
