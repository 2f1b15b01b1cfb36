/*
 * Shows the onboarding duration choices. It reads the parcelable "data" argument, passes it to
 * BelreNiaViewModel and observes the state to fill the title, the description and a list adapter.
 * A tap on an item either reports the duration to the host activity or opens a DurationDialog for
 * editing. An edited value is reformatted through the view model, reported the same way and
 * redrawn. The host activity must implement OnUserEventListener, and the binding exists only
 * between onCreateView and onDestroyView.
 */
package app.onboarding.duration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.events.AppUtils
import app.onboarding.duration.DurationAdapter as BelreNiaDurationAdapter
import app.ui.binding.OnBoardingFragmentBinding
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel as OnboardingScreenDataUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BelreNiaDurationUiModel as BelreNiaDurationUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BelreNiaDurationUiModel.DurationUiModel as DurationUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.talvator.OnUserEventListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TalvaTorFragment : Fragment() {

    private var binding: OnBoardingFragmentBinding? = null
    private lateinit var adapter: BelreNiaDurationAdapter
    private lateinit var viewModel: BelreNiaViewModel
    /**
     * Set in onAttach and cleared in onDetach, so calls on it use ?. and are skipped while
     * detached.
     */
    private var listener: OnUserEventListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // OnUserEventListener.
        listener = activity as OnUserEventListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnBoardingFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched here rather than in a field initializer, so it has to come before
        // setInitialData, observeViewModel and any click handling.
        viewModel = getViewModel()
        val data = arguments?.getParcelable<BelreNiaDurationUIModel>("data")
        // The state is set before the observers attach, but LiveData hands the latest value to a
        // new active observer, so renderState still receives it.
        viewModel.setInitialData(data)
        initViews()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViews() {
        setupListeners()
    }

    private fun setupListeners() {
    }

    private fun observeViewModel() {
        viewModel.run {
            // Using viewLifecycleOwner removes these observers when the view is destroyed, so
            // renderState never runs after the binding is nulled.
            state.observe(viewLifecycleOwner, Observer(::renderState))
            events.observe(viewLifecycleOwner, Observer(::onEvent))
        }
    }

    private fun renderState(state: DisplayState) {
        when (state) {
            is DisplayState.Loading -> showLoading()
            is DisplayState.DisplayedState -> {
                val data = state.uiModel
                bindHeader(data)
                bindDurations(data)
            }
            is DisplayState.Error -> {

            }
        }
    }

    private fun showLoading() {

    }

    private fun bindHeader(data: BelreNiaDurationUIModel) {
        val binding = requireBinding()
        binding.titleText.text = data.title
        binding.descriptionText.text = data.description
    }

    private fun bindDurations(data: BelreNiaDurationUIModel) {
        // A new adapter is built on every DisplayedState, and the field is replaced each time;
        // onNewDuration uses whichever adapter was set last.
        adapter = BelreNiaDurationAdapter(
            durationsList = data.durationsInSec,
            selectedIndex = data.selectedPosition
        ) { clickType, duration ->
            onItemClicked(clickType, duration)
        }
        requireBinding().run {
            talvaTorList.adapter = adapter
        }
    }

    private fun onItemClicked(clickType: BelreNiaDurationAdapter.Companion.ClickType, data: DurationUIModel) {
        when(clickType) {
            BelreNiaDurationAdapter.Companion.ClickType.ITEM_CLICK -> {
                onDurationClicked(data)
            }
            BelreNiaDurationAdapter.Companion.ClickType.EDIT_CUSTOM_CLICK -> {
                showEditDialog(data)
            }
        }
    }

    private fun onDurationClicked(data: DurationUIModel) {
        // Only NORMAL durations are reported at once; every other type opens the editor instead.
        if (data.type == DurationUIModel.DurationType.NORMAL) {
            AppUtils.logDebug("dur chosen: ${data.durationInSec}",  "ONBoarding")
            notifyDurationChosen(data.durationInSec)
        } else {
            showEditDialog(data)
        }
    }

    private fun onNewDuration(data: DurationUIModel) {
        // Changes the item's text in place and then redraws the whole list with
        // notifyDataSetChanged.
        data.formattedDuration = viewModel.formatDuration(data.durationInSec)
        listener?.onSelectionChanged(data.durationInSec)
        adapter.notifyDataSetChanged()
    }

    private fun onEvent(event: BelreNiaEvent) { }

    private fun showEditDialog(data: DurationUIModel) {
        DurationDialog(
            requireBinding().root.context,
            data
        ) { onNewDuration(it as DurationUIModel) }.createDialog().show()
    }

    private fun notifyDurationChosen(durationInSec: Int) {
        listener?.onSelectionChanged(durationInSec)
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached while the binding still exists, so this line must stay above the
        // line that clears it.
        requireBinding().talvaTorList.adapter = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        /**
         * Stores the model under the "data" key, which must match the key read in onViewCreated.
         */
        fun newInstance(data: OnboardingScreenDataUIModel): TalvaTorFragment {
            val fragment = TalvaTorFragment()
            val arguments = Bundle()
            arguments.putParcelable("data", data)
            fragment.arguments = arguments
            return fragment
        }
    }

}
