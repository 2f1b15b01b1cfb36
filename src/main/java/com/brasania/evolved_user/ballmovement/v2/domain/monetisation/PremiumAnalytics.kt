/*
 * Records premium-screen analytics as counters, labels and messages through AnalyticsLogger and
 * ErrorReporter. The main path is trackPremiumEntry, which logs a fixed sequence of events:
 * session, launch count, install month, group counter, screen counter, language-tagged screen, and
 * a setting value. Along the way it calls installDate and trackGroupEvent. Group names and the
 * setting value come from SubscriptionPricing, and the stored logic comes from
 * MonetizationDisplayController. The class keeps no state of its own between calls.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation

import android.app.Application
import android.content.pm.PackageManager
import app.analytics2.ErrorReporter
import app.billing.SubscriptionPricing
import app.dialog2.PromptDialog
import app.events.AppUtils
import app.events.PackageInfoUtils
import app.launch.LaunchCounterProvider
import com.google.firebase.firestore.FieldValue
import java.util.Calendar

class PremiumAnalytics(
    private val tracking: AnalyticsLogger,
    private val billingUtils: SubscriptionPricing,
    private val getLaunchCount: LaunchCounterProvider,
    private val application: Application,
    private val monetizationFFOrchestrator: MonetizationDisplayController,
) {

    /**
     * Turns the first-install time in milliseconds into a Calendar and formats it as month and
     * year. A failed package lookup is declared as a NameNotFoundException, which
     * trackPremiumEntry's catch-all absorbs.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun installDate(): String {
        val packageManager = application.packageManager
        val packageName = application.packageName
        val installTime = PackageInfoUtils.getPackageInfoCompat(packageManager, packageName, 0).firstInstallTime
        val calendar = Calendar.getInstance().apply { timeInMillis = installTime }
        return AppUtils.formatMonthYear(calendar)
    }

    suspend fun trackGroupEvent(label: String?) {
        // A blank big group becomes "noGroup" so the counter key never starts with an empty
        // segment. For example, big group "", stored logic "A" and label "paywall" give the key
        // "noGroup - A - paywall".
        var bigGroup = billingUtils.getBigGroup().takeIf { it.isNotBlank() } ?: "noGroup"
        val localGroup = billingUtils.getLocaleGroup()

        // The local group names the target document, so a blank one is reported as a bug and
        // nothing is counted.
        if (localGroup.isBlank()) {
            tracking.logMessage(
                collection = "bug",
                document = "Premium",
                message = "empty local group",
            )
            return
        }

        val premiumActivationLogic = monetizationFFOrchestrator.getStoredLogic()

        // Add the PremiumActivationLogic to the group name
        bigGroup += " - $premiumActivationLogic"

        // A null label is rendered as "null" inside the key.
        val targetGroup = "$bigGroup - $label"

        // Atomically adds 1 to the field named by the composed key, in the document named by
        // localGroup.
        tracking.logFirestoreEvent("AllTime","soraka", localGroup, localGroup, mapOf(targetGroup to FieldValue.increment(1L)))
    }

    /**
     * Writes three logs: a counter under eventType with an empty document, the language-tagged
     * label under eventType plus "_travelling", and the bracketed setting value. A null label is
     * replaced before any of them.
     */
    fun trackEvent(eventType: String, label: String?) {
        val resolvedLabel = label ?: "extra error: no screen"
        val increment = mapOf(resolvedLabel to FieldValue.increment(1L))
        ErrorReporter().logDocument(eventType, "", emptyList<Any>(), increment)
        val location = AppUtils.currentLanguage()
        ErrorReporter().logDocument("${eventType}_travelling", "[$location] - $resolvedLabel")
        val groupLabel = billingUtils.getSpdkSetting()
        ErrorReporter().logDocument("rachel_green_country", "[$groupLabel]")
    }

    fun trackPromoWarningClick(clickType: PromptDialog.PromptClickType) {
        // A value-returning when over the enum must be exhaustive, so a new click type will not
        // compile until it is mapped here.
        val clickTypeValue = when (clickType) {
            PromptDialog.PromptClickType.ON_CANCEL_CLICK -> "ClickOutsideCancel"
            PromptDialog.PromptClickType.ON_QUIT_PAGE -> "Quit"
            PromptDialog.PromptClickType.ON_STAY_ON_PAGE -> "Stay"
        }

        val document = billingUtils.getSpdkSetting()
        tracking.logMessage(
            collection = "rachel_green_promo_warning",
            document = document,
            message = clickTypeValue
        )
    }

    suspend fun trackPremiumEntry(screen: String?, group: String?) {
        // The steps run in the order shown. A throw in any step skips the remaining ones, while
        // logs already sent stay sent.
        try {
            // 1.
            tracking.logEvent("Session", "(new sub) / 2")
            // 2.
            tracking.logEvent("rachel_green_bloomingdales_l_count", getLaunchCount.getLaunchCounter().toString())
            // 3.
            tracking.logEvent("rachel_green_bloomingdales-in-date", installDate())
            // 4.
            trackGroupEvent(group)
            // 5.
            val resolvedScreen = screen ?: "no_screen"
            // A null screen becomes "no_screen", and the field named after the screen is
            // incremented by 1.
            tracking.logEvent("rachel_green_bloomingdales_2", "", mapOf(resolvedScreen to FieldValue.increment(1L)))
            // 6
            val packageNameRemoveBeforeRelease = AppUtils.currentLanguage()
            tracking.logEvent("rachel_green_bloomingdales_2_travelling", "[$packageNameRemoveBeforeRelease] - $resolvedScreen")
            // 7
            val packageVersionRemoveBeforeRelease = billingUtils.getSpdkSetting()
            tracking.logEvent("rachel_green_country", "[$packageVersionRemoveBeforeRelease]")
        } catch (exception: Throwable) {
            // A throwable with no message produces "Error-premium: null".
            tracking.logMessage("bug", "critical_2", "Error-premium: ${exception.message}")
        }
    }
}

// The named form of the message log above: collection, document, message.
private fun AnalyticsLogger.logMessage(collection: String, document: String, message: String) =
    logMessage(collection, document, message)
