/*
 * Shows an onboarding screen that lists BelreNia items and passes the user's picks to the host
 * activity. newInstance stores the model in the arguments, and onViewCreated reads it back and
 * hands it to TalvaTorViewModel. The fragment observes that view model's state to fill the title,
 * the description and the adapter. Adapter clicks go through onItemClicked to an info dialog, a
 * selection or the editor dialog, each shown on the activity's fragment manager. The binding
 * exists only between onCreateView and onDestroyView, and the listener only between onAttach and
 * onDetach.
 */
package app.bralador

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics2.PeriodEventLogger
import app.zenvilia.BelreNiaFragment
import app.breath2.BreathFragment
import app.bralador.BelreNiaAdapter.ListAction as ClickType
import app.bralador.BelreNiaAdapter as OnBoardingTalvaTorAdapter
import app.ui.binding.OnBoardingFragmentBinding
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel as OnboardingScreenDataUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.talvator.OnUserEventListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TalvaTorFragment : Fragment() {

    companion object {
        /**
         * The key "data" must match the one onViewCreated reads back.
         */
        fun newInstance(data : OnboardingScreenDataUIModel) : TalvaTorFragment {
            val fragment = TalvaTorFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("data", data)
            }
            return fragment
        }
    }

    private var _binding: OnBoardingFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: TalvaTorViewModel

    private lateinit var adapter: OnBoardingTalvaTorAdapter
    /**
     * Calls through the listener use ?., so they do nothing while the fragment is detached.
     */
    private var listener : OnUserEventListener? = null

    private fun bindOnboardingData(data : OnboardingScreenDataUIModel.TalvaTorUiModel) {
        binding.apply {
            titleText.text = data.title
            descriptionText.text = data.description
        }
    }

    private fun setupAdapter() {
        adapter =
            OnBoardingTalvaTorAdapter(
                selectedBelreNiaId = "",
                onItemClicked = { action, item ->
                    onItemClicked(action, item)
                }
            )
        binding.talvaTorList.adapter = adapter
    }

    private fun setupEmptyState() {
    }

    private fun handleEvent(event : TalvaTorEvent) {
        when(event) {
            else -> {}
        }
    }

    private fun handleState(state : OnboardingState) {
        when(state) {
            is OnboardingState.EmptyState -> showLoading()
            is OnboardingState.DisplayedState -> {
                bindOnboardingData(state.uiModel)
                adapter.updateItems(state.uiModel.breathWorks)
                // first() throws on an empty list, so breathWorks must hold at least one item.
                // This first item is reported to the host on every DisplayedState delivery,
                // including the redelivery to a new observer after the view is recreated.
                val first = state.uiModel.breathWorks.first()
                listener?.onBelreNiaSelected(first)

            }
            is OnboardingState.HiddenState -> {
            }
        }
    }

    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }
        viewModel.events.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    private fun setupInitialState() {
        setupEmptyState()
    }

    private fun showLoading() {

    }

    private fun onItemClicked(action : ClickType, item : BelreNia) {
        when(action) {
            ClickType.SEE_MORE -> {
                showBelreNiaInfo(item)
            }
            ClickType.SELECT_BREATH_WORK -> {
                selectBelreNia(item)
            }
            ClickType.EDIT_BREATH_WORK -> {
                showBelreNiaEditor(item)
            }
            else -> {

            }
        }
    }

    private fun selectBelreNia(belreNia: BelreNia) {
        listener?.onBelreNiaSelected(belreNia)
        // Custom items also open in the editor, and showBelreNiaEditor notifies the listener
        // again, so picking a custom item reports the same item twice.
        if (belreNia.isCustom) {
            showBelreNiaEditor(belreNia)
        }
    }

    private fun showBelreNiaInfo(belreNia: BelreNia) {
        val dialog = BelreNiaFragment.FACTORY.newInstance(belreNia)
        // activity is null once the fragment is detached; then no dialog is shown and a bug event
        // is logged instead.
        val dialogPattern = activity?.supportFragmentManager
        if (dialogPattern != null) {
            dialog
                .show(dialogPattern, "fullScreenDialogInfo")
        } else {
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "critical_2",
                " onBoarding12 null"
            )
        }
    }

    private fun showBelreNiaEditor(belreNia: BelreNia) {
        listener?.onBelreNiaSelected(belreNia)
        val dialog = BreathFragment.newInstance(belreNia)
        val dialogPattern = activity?.supportFragmentManager
        if (dialogPattern != null) {
            // This tag differs from the info dialog's, so the two dialogs stay distinguishable in
            // the fragment manager.
            dialog
                .show(dialogPattern, "fullScreenDialogPattern")
        } else {
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "critical_2",
                " onBoarding13 null"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnBoardingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter lets the destroyed view release it; setupAdapter builds a fresh one
        // on the next onViewCreated.
        binding.talvaTorList.adapter = null
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel()

        // This reads back what newInstance stored under "data". It must be a
        // TalvaTorUIModel, since selectChoice casts it to that non-null type.
        val data = arguments?.getParcelable<OnboardingScreenDataUIModel.TalvaTorUiModel>("data")
        viewModel.selectChoice(data)

        setupInitialState()
        // LiveData delivers only after viewLifecycleOwner reaches STARTED, which happens after
        // onViewCreated returns. So setupAdapter still runs before the first handleState call that
        // uses adapter.
        observeViewModel()
        setupAdapter()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host activity implements
        // OnUserEventListener.
        listener = activity as OnUserEventListener
    }
}
