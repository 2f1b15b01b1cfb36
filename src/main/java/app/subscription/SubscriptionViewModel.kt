/*
 * Backs the subscription screen. handleIntent reads a source string from the launching intent and
 * records it as a user attribute and an "open" event. It then asks the orchestrator for the page
 * model and publishes it through plansLiveData. The model is also kept in selectedPlan and used to
 * set premium. The other methods map billing price types to plan types, sort built plans, and
 * forward click, event and purchase-source tracking to the orchestrator or a new ErrorReporter.
 */
package app.subscription

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ErrorReporter
import app.billing.SubscriptionPricing
import app.billing.SubscriptionBilling.PricePhase
import app.dialog2.PromptDialog.PromptClickType
import app.prefs.FeatureAvailability
import app.subscription2.SubscriptionUIModel
import app.subscription2.SubscriptionUtils
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.SubscriptionFacade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionViewModel(
    private val billingUtils: SubscriptionPricing,
    private val subscriptionOrchestrator: com.brasania.evolved_user.ballmovement.v2.domain.monetisation.SubscriptionFacade,
    private val userIsPremiumUseCase: FeatureAvailability,
) : ViewModel() {

    private var selectedPlan: SubscriptionUIModel? = null

    var premium: Boolean? = null
    /**
     * Sent as the second argument of recordSubscription; handleIntent keeps its source in a local
     * of the same name, so this stays "empty" unless it is set from outside.
     */
    var source: String = "empty"

    private val _plansLiveData = MutableLiveData<SubscriptionUIModel>()
    val plansLiveData: LiveData<SubscriptionUIModel>
        get() = _plansLiveData

    fun isUserPremium(): Boolean {
        return userIsPremiumUseCase.isAvailable()
    }

    fun hasFreeTrial(plans: List<SubscriptionUIModel.Plan>): Boolean {
        return plans.any { plan -> plan.type == SubscriptionUIModel.Plan.PlanType.FREE_TRIAL }
    }

    fun handleIntent(intent: Intent) {
        // The main dispatcher means setValue on the LiveData is called from the main thread, and
        // viewModelScope cancels the job if the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            val source = getSourceFromIntent(intent)
            trackSourceOpened(source = source)

            val builds = subscriptionOrchestrator.isPremiumPage(source)
            val selectedPlan = subscriptionOrchestrator.updatePremiumPage(builds, source) as SubscriptionUIModel
            this@SubscriptionViewModel.selectedPlan = selectedPlan

            premium = SubscriptionUtils.isPromotionWarningIfQuit(selectedPlan)
            _plansLiveData.setValue(selectedPlan)
        }
    }

    companion object {
        /**
         * With no else branch, each PriceType value needs its own branch here, so a new value must
         * be mapped before this compiles.
         */
        fun toPlanType(
            type: PricePhase.PriceType,
        ): SubscriptionUIModel.Plan.PlanType {
            return when (type) {
                PricePhase.PriceType.FREE_TRIAL -> SubscriptionUIModel.Plan.PlanType.FREE_TRIAL
                PricePhase.PriceType.UNDEF -> SubscriptionUIModel.Plan.PlanType.UNDEF
                PricePhase.PriceType.NORMAL -> SubscriptionUIModel.Plan.PlanType.NORMAL
                PricePhase.PriceType.ONE_TIME -> SubscriptionUIModel.Plan.PlanType.ONE_TIME
            }
        }
    }

    fun getSourceFromIntent(intent: Intent): String? {
        return intent.getStringExtra("extra9846")
    }

    /**
     * Returns null when buildPlans does; otherwise it returns the plans ordered by
     * PriceComparator.
     */
    fun sortPricePhases(pricePhase: List<PricePhase>): List<SubscriptionUIModel.Plan>? {
        return billingUtils.buildPlans(pricePhase)?.sortedWith(
            PriceComparator(),
        )
    }

    class PriceComparator : Comparator<SubscriptionUIModel.Plan> {
        override fun compare(
            a: SubscriptionUIModel.Plan,
            b: SubscriptionUIModel.Plan,
        ): Int {
            // Orders by isPromotion only, so for a Boolean flag false sorts before true;
            // sortedWith is stable, so plans with equal flags keep their buildPlans order.
            return compareValues(a.isPromotion, b.isPromotion)
        }
    }

    fun trackClick(clickType: PromptClickType) {
        subscriptionOrchestrator.trackClick(clickType)
    }

    fun trackEvent(event: String) {
        ErrorReporter().logDocument("Subscription", event)
    }

    fun reportPurchaseSource(purchaseSource: String?) {
        // Launched in a new scope not tied to viewModelScope, so the call is not cancelled when
        // the ViewModel is cleared.
        CoroutineScope(Dispatchers.Main).launch {
            subscriptionOrchestrator.recordSubscription(
                purchaseSource,
                source,
            )
        }
    }

    private fun trackSourceOpened(source: String?) {
        setUserAttribute(
            attributeName = "jane_doe_2",
            value = source,
        )
        trackEvent("open")
    }

    private fun setUserAttribute(attributeName: String, value: String?) {
        subscriptionOrchestrator.trackEvent(
            attributeName,
            value,
        )
    }
}
