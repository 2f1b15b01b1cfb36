/*
 * Holds the state and analytics for the premium onboarding screen. It publishes the screen model
 * as LiveData state, maps billing plans into UI plan models and remembers the plan picked for
 * purchase. Plan ids come from GetChosenPlanUseCase and prices from SubscriptionPricing. The
 * fragment calls getPlans, then getPrices and mapPlans on the billing result. Every tracking
 * method goes through logEvent under the "breath" category, with plan types shortened to codes by
 * planTypeName.
 */
package talvator

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics2.PeriodEventLogger
import app.analytics2.PlanEventLogger
import app.billing.SubscriptionPricing
import app.data2.AppDao
import app.events.AppUtils
import app.events.CustomerAnalytics
import app.events.SingleLiveEvent
import app.subscription2.SubscriptionUIModel.Plan
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.PremiumUiModel as PremiumUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.PremiumUiModel.BasePlanUiModel as BasePlanUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.PremiumUiModel.BasePlanUiModel.BasePlanType as BasePlanType
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.GetChosenPlanUseCase

/**
 * ViewModel for premium onboarding screen handling business logic and state management
 */
class TalvaTorViewModel(
    private val application: Application,
    private val roomDatabaseRepository: AppDao,
    private val getChosenPlanUseCase: GetChosenPlanUseCase,
    private val billingUtils: SubscriptionPricing,
    onBoardingTracking: CustomerAnalytics,
    defaultState: DataTransfertUiState = DataTransfertUiState.Loading,
) : ViewModel() {

    // State holder for current UI state, starting from the given default state
    private val stateLiveData = MutableLiveData<DataTransfertUiState>(defaultState)

    // One-off events sent to the screen
    private val tracker = SingleLiveEvent<AnimationUIModel>()

    /**
     * Plan chosen for purchase, logged once the purchase is done
     */
    var selectedPlan: BasePlanUIModel? = null
        /**
         * Written only through selectPlan, so the fragment can read it but not assign it.
         */
        private set

    init {
        // Runs once per view model instance, so the view and Open events are not sent again when
        // the fragment's view is recreated while this instance survives.
        onBoardingTracking.logPremiumView()
        logEvent("Open")
    }

    // Tracking
    private fun logEvent(msg: String) {
        PlanEventLogger().logEvent("breath", msg)
    }

    fun logError(errorMessage: String) {
        // Errors go both to the analytics log and to the debug log under the subscription tag.
        PeriodEventLogger().logPeriodEvent("bug", "critical_2", errorMessage)
        AppUtils.helper.logDebug(errorMessage, "subscription")
    }

    // mappers -->
    private fun planTypeName(type: BasePlanType): String {
        // Short codes appended to plan ids in log events; for example, FREE_TRIAL gives "ft".
        return when (type) {
            BasePlanType.FREE_TRIAL -> TYPE_TRIAL
            BasePlanType.ONE_TIME -> TYPE_LIFETIME
            BasePlanType.NORMAL -> TYPE_SUB
            BasePlanType.UNDEF -> TYPE_UNDEF
        }
    }

    private fun mapBillingType(type: Plan.PlanType): BasePlanType {
        // One-to-one mapping; because the when is exhaustive, a new Plan.PlanType value must be
        // added here before the code compiles.
        return when (type) {
            Plan.PlanType.FREE_TRIAL -> BasePlanType.FREE_TRIAL
            Plan.PlanType.ONE_TIME -> BasePlanType.ONE_TIME
            Plan.PlanType.NORMAL -> BasePlanType.NORMAL
            Plan.PlanType.UNDEF -> BasePlanType.UNDEF
        }
    }

    // Functions
    fun trackStart() {
        // Intentionally empty
    }

    fun getTracker(): SingleLiveEvent<AnimationUIModel> {
        return tracker
    }

    fun getPlans(): List<com.brasania.evolved_user.ballmovement.v2.ui.model.ChosenPlan> {
        return getChosenPlanUseCase.getChosenPlan()
    }

    fun setScreenData(item: PremiumUIModel?) {
        // The cast makes a null argument throw, so the screen requires a model in its arguments;
        // the state becomes Success at once, replacing the Loading default.
        stateLiveData.value = DataTransfertUiState.Success(item as PremiumUIModel)
    }

    fun selectPlan(basePlanUIModel: BasePlanUIModel) {
        selectedPlan = basePlanUIModel
    }

    // ----> Tracking plan
    fun logPlanClick(basePlanUIModel: BasePlanUIModel) {
        val planType = planTypeName(basePlanUIModel.type)
        // The type code is appended with no separator: plan id abc of type NORMAL logs "cli
        // abcnormal".
        logEvent("cli ${basePlanUIModel.basePlanId}$planType")
    }

    fun logPlanSelection(planId: BasePlanUIModel?) {
        // Null means no plan was stored before the purchase finished, and that case is logged as
        // its own event.
        if (planId != null) {
            val planType = planTypeName(planId.type)
            logEvent("pu ${planId.basePlanId}$planType")
        } else {
            logEvent("pu  no base plan")
        }
    }

    fun logClose() {
        logEvent("close")
    }

    // ----> Map / convert
    /**
     * Converts domain plan models to UI models with computed display properties
     */
    fun mapPlans(plans: List<Plan>): List<BasePlanUIModel> {
        // Only the id, the in-app flag, the mapped type and the two titles carry over; list order
        // is kept, and the fragment relies on it for its default selection.
        return plans.map { plan ->
            BasePlanUIModel(
                plan.basePlanId,
                plan.isInApp,
                mapBillingType(plan.type),
                plan.title1,
                plan.title2
            )
        }.toMutableList()
    }

    fun getPrices(pricePhase: List<app.billing.SubscriptionBilling.PricePhase>): List<Plan>? {
        // The fragment treats a null result as a failure to get prices.
        return billingUtils.buildPlans(pricePhase)
    }



    /** ================ Getter ================ */
    fun getState(): LiveData<DataTransfertUiState> {
        // Exposed as read-only LiveData, so only this class changes the state.
        return stateLiveData
    }

    companion object {
        private const val TYPE_SUB = "normal"
        private const val TYPE_TRIAL = "ft"
        private const val TYPE_LIFETIME = "oneTime"
        private const val TYPE_UNDEF = "undef"
    }

}
