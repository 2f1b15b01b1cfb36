/*
 * Shows a premium onboarding screen. The plan model passed in the arguments goes into
 * TalvaTorViewModel and is rendered as a title, a description and a plan list. That list is then
 * refreshed with priced plans fetched through SubscriptionBilling. The view model's LiveData
 * drives rendering, and the billing callback feeds prices back through the view model's mapping.
 * Tapping a plan logs the click and starts a purchase, and a finished purchase logs the chosen
 * plan and asks the host activity, through OnUserEventListener, to dismiss the screen. The binding
 * lives only between onCreateView and onDestroyView, and the navigator only between onAttach and
 * onDetach.
 */
package talvator

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.billing.SubscriptionBilling
import app.events.AppUtils
import app.analytics2.PeriodEventLogger
import app.subscription2.SubscriptionUIModel.Plan
import app.ui.binding.OnBoardingFreeTrialFragmentBinding
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel as OnboardingScreenDataUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.PremiumUiModel as PremiumUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.PremiumUiModel.BasePlanUiModel as BasePlanUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.talvator.OnUserEventListener
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.freetrial.OnBoardingPremiumAdapter
import com.brasania.evolved_user.ballmovement.v2.ui.model.ChosenPlan
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Breath work onboarding premium screen with plan display and purchase handling
 */
class TalvaTorFragment : Fragment() {

    // View binding resources
    private var _binding: OnBoardingFreeTrialFragmentBinding? = null
    /**
     * Non-null access to the binding; valid only between onCreateView and onDestroyView, and
     * throws a NullPointerException outside that window.
     */
    private val binding get() = _binding!!

    // ViewModel and dependencies
    private lateinit var breathViewModel: TalvaTorViewModel
    /**
     * Created in initBillingService and disconnected in onDestroyView, so it follows the view's
     * lifetime rather than the fragment's.
     */
    private lateinit var billingUtils: SubscriptionBilling
    /**
     * Host activity callback; once onDetach clears it, close and purchase completion fall through
     * to the error log instead of dismissing.
     */
    private var navigator: OnUserEventListener? = null
    /**
     * Set only by showPlanList when a Success state is rendered; updateBasePlanList and
     * purchaseSelectedPlan use it, so they must run after that render or the lateinit access
     * throws.
     */
    private lateinit var planAdapter: OnBoardingPremiumAdapter

    // ========================
    // Lifecycle Callbacks
    // ========================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: the view model must exist before setScreenData, and billing must be
        // initialised before loadPlans uses billingUtils. Observation is registered after the
        // Success state is set, so the observer receives it as the current value.
        breathViewModel = getViewModel()
        val model =
            arguments?.getParcelable<PremiumUIModel>("data")
        breathViewModel.setScreenData(model)
        setupUi()
        observePremiumState()
        initBillingService()
        loadPlans()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnUserEventListener; any other activity makes this cast
        // throw ClassCastException.
        navigator = activity as OnUserEventListener
    }

    private fun initBillingService() {
        billingUtils = SubscriptionBilling(
            onNewSubSuccessFull = { onPurchaseFinished() }
        )
        // Purchase flows need an activity, which is available here because onViewCreated runs
        // after onAttach.
        billingUtils.setActivity(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OnBoardingFreeTrialFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter before dropping the binding releases the list's reference to
        // planAdapter along with the view.
        binding.talvaTorList.adapter = null
        _binding = null
        // Each onViewCreated builds a new SubscriptionBilling and connects it, so the connection
        // is released together with the view.
        billingUtils.disconnect()
    }

    override fun onDetach() {
        super.onDetach()
        navigator = null
    }


    override fun onStart() {
        super.onStart()
    }

    // ========================
    // Purchase Handling
    // ========================

    /**
     * Initiates purchase flow for selected plan
     */
    fun purchaseSelectedPlan() {
        // Nothing happens when the adapter reports no selection. The selection is stored in the
        // view model first, so onPurchaseFinished can log it once billing reports success.
        planAdapter.getSelectedItem()?.let { selected ->
            val purchasablePlan = ChosenPlan(
                selected.basePlanId,
                selected.isInApp
            )
            breathViewModel.selectPlan(selected)
            billingUtils.purchasePlan(purchasablePlan)
        }
    }

    // ========================
    // UI Setup and State Management
    // ========================

    /**
     * Initializes UI components and sets up listeners
     */
    private fun setupUi() {
        setupClickListeners()
    }

    /**
     * Sets up click listener for the close button
     */
    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener {
            breathViewModel.logClose()
            // The elvis branch runs when navigator?.onDismiss() yields null, as it does after
            // onDetach has cleared navigator; the close event is logged either way.
            navigator?.onDismiss() ?: breathViewModel.logError("cant finish onb 2")
        }
    }

    /**
     * Observes ViewModel state changes
     */
    private fun observePremiumState() {
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are not
        // stacked when the view is recreated.
        breathViewModel.getState().observe(viewLifecycleOwner) { state ->
            renderUiState(state)
        }
        breathViewModel.getTracker().observe(viewLifecycleOwner) { data ->
            onEventReceived(data)
        }
    }

    private fun onEventReceived(data: AnimationUIModel) {
        // Events are not handled on this screen
    }

    /**
     * Renders UI based on current state
     */
    private fun renderUiState(state: DataTransfertUiState) {
        // Any state other than Loading and Success is ignored.
        when (state) {
            is DataTransfertUiState.Loading -> showLoadingState()
            is DataTransfertUiState.Success -> {
                displayPremiumData(state.model)
            }
            else -> Unit
        }
    }

    // ========================
    // UI State Handlers
    // ========================

    /** Shows loading state (placeholder) */
    private fun showLoadingState() {
        // Placeholder for loading state
    }


    /** Displays plan list */
    private fun showPlanList(data: PremiumUIModel) {
        // A new adapter is built on every Success render from the model's plan list and
        // preselected position, and its item events are forwarded to onPlanAdapterEvent.
        planAdapter = OnBoardingPremiumAdapter(
            data.basePlanList,
            data.selectedPosition,
        ) { clickType, item ->
            onPlanAdapterEvent(clickType, item)
        }
        binding.talvaTorList.adapter = planAdapter
    }

    /** Displays premium content with title/description */
    private fun displayPremiumData(data: PremiumUIModel) {
        binding.titleText.text = data.title

        binding.descriptionText.apply {
            visibility = View.VISIBLE
            text =  data.description
        }

        showPlanList(data)
    }

    /**
     * Handles completion of purchase flow
     * Logs the chosen plan and closes the onboarding
     */
    private fun onPurchaseFinished() {
        // selectedPlan was set by purchaseSelectedPlan before the purchase started; if it is null,
        // logPlanSelection logs a no-plan entry instead.
        breathViewModel.logPlanSelection(breathViewModel.selectedPlan)

        navigator?.onDismiss() ?: breathViewModel.logError("cant finish onb")
    }

    // ========================
    // Plan Loading and Billing
    // ========================

    /**
     * Loads plans into adapter with selection handling
     */
 private fun updateBasePlanList(plans: List<Plan>) {
        // The first mapped plan becomes the selection, so the order from getPrices decides the
        // default, and an empty list makes first() throw NoSuchElementException. With plans a and
        // b, a is selected and both replace the adapter's items.
        val planList = breathViewModel.mapPlans(plans)
        val selected = planList.first().basePlanId

        planAdapter.setSelectedPlanId(selected)

        planAdapter.updateItems(planList)
    }


    /** Initiates plan loading through billing service */
    private fun loadPlans() {
        breathViewModel.trackStart()
        // Plan ids come from GetChosenPlanUseCase; the billing service connects and hands price
        // phases for them back through the callback to displayBasePlans.
        val baseIds = breathViewModel.getPlans()
        billingUtils.connectAndLaunch(baseIds) { plans ->
            displayBasePlans(plans)
        }
    }

    /**
     * Handles adapter item interactions
     */
    private fun onPlanAdapterEvent(
        event: OnBoardingPremiumAdapter.Companion.ClickType2,
        item: BasePlanUIModel
    ) {
        when (event) {
            // Only ITEM_CLICK acts; other click types are ignored.
            OnBoardingPremiumAdapter.Companion.ClickType2.ITEM_CLICK -> handlePlanClick(item)
            else -> Unit
        }
    }

    /** Handles plan selection */
    private fun handlePlanClick(item: BasePlanUIModel) {
        breathViewModel.logPlanClick(item)
        // A tap logs the click and then starts the purchase for whatever the adapter reports as
        // selected, with no separate confirm step on this screen.
        purchaseSelectedPlan()

    }

    /**
     * Processes prices from billing service through ViewModel
     */
    private fun displayBasePlans(pricePhases: List<SubscriptionBilling.PricePhase>) {
        val ready = breathViewModel.getPrices(pricePhases.toList())
        // A null result means no usable prices. The list keeps the plans from the arguments model,
        // the bug is logged and a toast is shown.
        if (ready != null) {
            updateBasePlanList(ready)
        } else {
            PeriodEventLogger()
                .logPeriodEvent(
                    "bug",
                    "Premium",
                    "empty price in ob"
                )

            AppUtils.helper.showToast(requireActivity(), "Error retrieving prices")
        }
    }

    // ========================
    // Factory Method
    // ========================

    companion object {
        // Factory
        fun newInstance(data: OnboardingScreenDataUIModel): TalvaTorFragment {
            // onViewCreated reads the arguments back under the same "data" key.
            return TalvaTorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", data)
                }
            }
        }
    }
}
