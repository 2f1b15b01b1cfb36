package consent

import android.app.Activity
import android.content.Context
import app.launch.LaunchCounterProvider
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Ads consent through the User Messaging Platform. requestConsent updates the consent information and
 * reports its consent status; observers hear whether privacy options are required each time it changes.
 */
class ConsentManager(private val launchCounterProvider: LaunchCounterProvider) {

    private var consentInformation: ConsentInformation? = null
    private val observers = mutableListOf<(Boolean) -> Unit>()

    /**
     * Updates the consent information and, when [showFormIfRequired], shows the consent form if one is
     * required. [onConsentUpdated] then receives the consent status, also after a failed update.
     */
    fun requestConsent(
        activity: Activity,
        tagForUnderAgeOfConsent: Boolean,
        showFormIfRequired: Boolean,
        onConsentUpdated: (Int) -> Unit,
    ) {
        val information = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation = information
        val parameters = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent)
            .build()
        information.requestConsentInfoUpdate(
            activity,
            parameters,
            {
                if (showFormIfRequired) {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                        onConsentChanged(information, onConsentUpdated)
                    }
                } else {
                    onConsentChanged(information, onConsentUpdated)
                }
            },
            { onConsentChanged(information, onConsentUpdated) },
        )
    }

    fun canShowAds(context: Context): Boolean {
        val information = UserMessagingPlatform.getConsentInformation(context)
        consentInformation = information
        return information.canRequestAds()
    }

    /** False until consent information was read. */
    fun canRequestAds(): Boolean = consentInformation?.canRequestAds() ?: false

    /** Consent was given, or is not required. */
    fun hasConsent(): Boolean {
        val status = consentInformation?.consentStatus ?: return false
        return status == ConsentInformation.ConsentStatus.OBTAINED ||
            status == ConsentInformation.ConsentStatus.NOT_REQUIRED
    }

    /** [observer] hears now (once consent information was read) and after each consent change. */
    fun observeConsent(observer: (Boolean) -> Unit) {
        observers.add(observer)
        consentInformation?.let { observer(isPrivacyOptionsRequired(it)) }
    }

    fun showPrivacyOptionsForm(activity: Activity) {
        val information = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation = information
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { onConsentChanged(information, null) }
    }

    private fun onConsentChanged(information: ConsentInformation, onConsentUpdated: ((Int) -> Unit)?) {
        val privacyOptionsRequired = isPrivacyOptionsRequired(information)
        observers.toList().forEach { it(privacyOptionsRequired) }
        onConsentUpdated?.invoke(information.consentStatus)
    }

    private fun isPrivacyOptionsRequired(information: ConsentInformation): Boolean =
        information.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
}
