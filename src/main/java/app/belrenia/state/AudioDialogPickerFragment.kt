/*
 * Shows a full-screen dialog that lists audio tracks from AudioChoiceViewModel and lets the user
 * pick one and set its volume on a 0–10 slider. onViewCreated builds the view model through Koin,
 * observes the list and the download progress, and then asks for the list. Each list that arrives
 * rebuilds the adapter and the listeners. For a user without premium, a locked track leads either
 * to a PremiumDialog or to a premium message. The dialog's choice returns through DialogClickRef
 * and starts a rewarded ad or the subscription screen. Download results come back through
 * onFeedback, and closing the dialog reports the current audio choice through the action callback.
 */
package app.belrenia.state

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.AdLogger
import app.ads3.RewardedAdLoader
import app.common.FeedbackCallback
import app.common.FeedbackResult
import app.common.SubscriptionPrompt
import app.dialog.DialogChoice
import app.dialog.PremiumDialog
import app.events.AppUtils
import app.events.IntentHelpers
import app.events.LocalizedStrings
import app.events.TextKey
import app.analytics2.ErrorLogger
import app.audio2.AudioListAdapter
import app.music.files.MusicFileHelper
import app.ui.binding.AudioDialogPickerBinding
import audio.choice.AudioChoiceViewModel
import audio.choice.AudioItem
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.SubscriptionActivity
import org.koin.android.ext.android.getKoinScope
import com.google.android.gms.ads.rewarded.RewardItem
import androidx.fragment.app.createViewModelLazy
/**
 * Full-screen dialog for picking background audio and its volume.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
@Suppress("DEPRECATION")
class AudioDialogPickerFragment : DialogFragment(), FeedbackCallback {

    /**
     * Set in onCreateView and cleared in onDestroy, so it is null outside that window.
     */
    private var binding: AudioDialogPickerBinding? = null
    /**
     * Assigned in onViewCreated. It is internal so that VolumeSeekListener can write the volume
     * through it, and any read before onViewCreated throws.
     */
    internal lateinit var audioFragmentViewModel: AudioChoiceViewModel
    /**
     * Throws while binding is null, which is why resetDownloadProgress and handleDownloadError
     * check binding first.
     */
    private val getBinding get() = binding!!
    /**
     * Receives OnAudioChange when the dialog is closed by button or back key, and Idle on every
     * dismissal.
     */
    private var onActionCallback: ((BelreNiaEvent) -> Unit)? = null
    /**
     * Replaced on every list emission, so selectTrack and handleDownloadSuccess need at least one
     * list to have arrived.
     */
    private lateinit var audioChoiceAdapter: AudioListAdapter


    private fun observeViewModel(view: View) {
        // The premium flag is read once per emission and captured into the click lambda, so a
        // change in premium status takes effect only when the next list arrives.
        audioFragmentViewModel.audioListLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter { list: List<AudioItem>? ->
            val pass: Boolean = audioFragmentViewModel.isUserPremium()
            if (list != null) {
                setupClickListeners()
                initRecyclerView(view, pass, list)
            }
        })
        // Uses the fragment, not viewLifecycleOwner, as the lifecycle owner. Each value is written
        // into the bar and the percent text.
        audioFragmentViewModel.progressLiveData.observe(this, object : Observer<Int> {
            override fun onChanged(progress: Int) {
                updateProgressText(getBinding, progress!!)
            }
        })
    }


    /**
     * Runs again on every list emission, re-reading the stored volume and replacing both
     * listeners.
     */
    private fun setupClickListeners() {
        initVolumeSlider()
        getBinding.btnClose.setOnClickListener(::onCloseClicked)
    }

    /**
     * Reports the current choice before closing, the same way the back key does.
     */
    private fun onCloseClicked(view: View) {
        reportBug("2")
        dismiss()
    }


    /**
     * The slider has steps 0 to 10. The stored float volume is mapped to a step, the label shows
     * that step, and the listener starts from it, so releasing the slider without moving it writes
     * back the same step.
     */
    private fun initVolumeSlider() {
        getBinding.volumeSeekBar.max = 10
        val internalVolume = audioFragmentViewModel.getBackgroundAudioChoice().getMusicVolume()
        val volumeProgress = AppUtils.SliderScale.toStepIndex(internalVolume)
        getBinding.volumeSeekBar.progress = volumeProgress
        updateVolumeLabel(volumeProgress)
        setVolumeChangeListener(volumeProgress)
    }


    private fun initRecyclerView(view: View, isPremium: Boolean, list: List<AudioItem>) {
        AppUtils.helper.logDebug("music list2: " +list.size, "audios")
        getBinding.fragmentAudioRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            isNestedScrollingEnabled = false
            // The view model's index is passed in so that the current track shows as selected when
            // the list opens.
            val selectedIndex = audioFragmentViewModel.indexOfSelectedAudio(list)
            // The list is copied into a new ArrayList, which the adapter owns.
            audioChoiceAdapter = AudioListAdapter(
                ArrayList(list),
                selectedIndex,
                { position: Int, data: AudioItem ->
                    onItemClicked(isPremium, position, data)
                }
            )
            adapter = audioChoiceAdapter
        }
    }

    /**
     * The Boolean received here is the isPremium flag captured in initRecyclerView.
     */
    private fun onItemClicked(context: Boolean, position: Int, data: AudioItem) {
        if (position == RecyclerView.NO_POSITION) return
        val viewModel = audioFragmentViewModel
        // Position and item are stored before branching so that onRewardEarned and
        // onAdRewardGranted can still find them after the ad.
        viewModel.selectedPosition = position
        viewModel.selectedAudio = data
        // Locked tracks need a rewarded ad or a subscription
        if (!context && !data.isFree) {
            val activity = requireActivity()
            // If an ad can be shown, the user is offered the rewarded dialog; otherwise only the
            // premium-only message appears. Free tracks, and any track for a premium user, are
            // selected at once.
            if (viewModel.canShowAd(activity)) {
                showRewardedDialog()

            } else {
                // The two strings are only logged; the text shown is the localized premium-only
                // message, with a duration argument of 4500.
                showPremiumMessage(" You must be premium message audio","Subscription")
            }
        } else selectTrack(position)
    }

    private fun showPremiumMessage(s_t: String,ent_t: String) {
        MusicFileHelper.logDocument(ent_t, s_t)
        val premiumMessage = LocalizedStrings.instance.getText(TextKey.PREMIUM_ONLY)
        SubscriptionPrompt().showMessage(getBinding.root, premiumMessage, "music", 4500)
    }

    /**
     * Step 5 is the middle of the 0–10 range. The view model is written directly because the
     * listener only commits when a touch ends.
     */
    private fun resetVolume() {
        setVolumeProgress(5)
        audioFragmentViewModel.setVolume(5)
    }

    private fun setVolumeProgress(volumeProgress: Int) {
        getBinding.volumeSeekBar.progress = volumeProgress
    }


    private fun setVolumeChangeListener(volumeProgress: Int) {
        getBinding.volumeSeekBar.setOnSeekBarChangeListener(VolumeSeekListener(volumeProgress, this))
    }


    /**
     * Posted to the UI thread and skipped when the fragment has no activity. INVISIBLE keeps the
     * layout space reserved.
     */
    private fun setProgressVisible(isVisible: Boolean) {
        activity?.runOnUiThread {
            val visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            getBinding.relativeProgressFragmentAudio.visibility = visibility
            getBinding.progressBarFragmentAudio.visibility = visibility
        }
    }

    /**
     * For example, 42 sets the bar to 42 and the text to "42%".
     */
    private fun updateProgressText(n: AudioDialogPickerBinding, progress: Int) {
        n.progressBarFragmentAudio.progress = progress
        n.progressTvFragmentAudio.text = "$progress%"
    }

    private fun setDownloadProgress(progress: Int) {
        getBinding.progressBarFragmentAudio.progress = progress
    }

    fun updateVolumeLabel(userVolume: Int) {
        val label = getBinding.root.context
            .getString(R.string.format_volume, userVolume)
        getBinding.volumeTv.text = label
    }

    /**
     * Does nothing once the view is gone; otherwise it zeroes the text and the bar and hides both.
     */
    private fun resetDownloadProgress() {
        binding?.let {
            it.progressTvFragmentAudio.text = "0%"
            setDownloadProgress(0)
            setProgressVisible(false)
        }
    }


    private fun adjustMargins() {
        val params = getBinding.btnClose.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is increased, for example 10 px + 15 * 2.0 density = 40 px.
        val offset = params.topMargin + 15 * resources.displayMetrics.density
        // Only the top margin changes. Assigning the params back applies the new margin.
        params.setMargins(params.leftMargin, offset.toInt(), params.rightMargin, params.bottomMargin)
        getBinding.btnClose.layoutParams = params
    }

    /**
     * pendingAudioId holds the argument given to newInstance. The extra top margin is added only
     * when that value equals MainActivity's simple class name.
     */
    private fun checkSourceAndAdjust() {
        val source = audioFragmentViewModel.pendingAudioId
        if (source == MainActivity::class.java.simpleName) {
            adjustMargins()
        }
    }

    /**
     * The first callback gets reward events: NotReady reports a failure and Earned unlocks the
     * track. The second gets full-screen events, where Dismissed selects the stored position.
     */
    fun showRewardedAd() {
        audioFragmentViewModel.initAds(
            requireActivity(),
            { error: Any? ->
                if (error is RewardedAdLoader.Companion.RewardEvent.NotReady) {
                    onAdFailed()
                }
                if (error is RewardedAdLoader.Companion.RewardEvent.Earned) {
                    onRewardEarned(error.rewardItem)
                }
            },
            { status: Any? ->
                if (status is RewardedAdLoader.Companion.FullScreenEvent.Dismissed) {
                    onAdRewardGranted()
                }
            })
    }

    /**
     * Records the ad for the selected audio id, then reloads the list so the observer rebuilds the
     * adapter. It then logs the reward amount and type and releases the ad.
     */
    fun onRewardEarned(rewardItem: RewardItem) {
        val selectedAudio = audioFragmentViewModel.selectedAudio
        selectedAudio?.let { audioFragmentViewModel.showAdForAudio(it.id) }
        audioFragmentViewModel.loadAudioList()
        val rewardAmount: Int = rewardItem.amount
        val rewardType: String? = rewardItem.type
        val rewardText = "Récompense obtenue : $rewardAmount $rewardType"
        AppUtils.helper.logDebug(rewardText, "rewarded")
        audioFragmentViewModel.releaseAds(requireActivity())
    }

    /**
     * The choice is logged to both loggers before routing, so every dialog answer is recorded.
     */
    fun onDialogClicked(onButtonClick: DialogChoice) {
        val choice = when (onButtonClick) {
            DialogChoice.SHOW_AD -> "showAd"
            DialogChoice.SHOW_PREMIUM -> "showPremium"
        }
        val event = "rewarded audio dial res - [ $choice ]"
        val monthlyEvent = "rewarded audio dial res - monthly -[ $choice ]"
        AdLogger.INSTANCE.logAdEvent(event)
        audioFragmentViewModel.logError(monthlyEvent)
        when (onButtonClick) {
            DialogChoice.SHOW_AD -> showRewardedAd()
            DialogChoice.SHOW_PREMIUM -> SubscriptionActivity.start(requireActivity(), "rewarded Dialog - Audio")
        }
    }

    /**
     * Tells the user that no ad is available and releases the ad resources, leaving the selection
     * unchanged.
     */
    fun onAdFailed() {
        AppUtils.helper.showMessage(
            requireActivity(),
            requireActivity().getString(R.string.no_ads_available)
        )
        audioFragmentViewModel.releaseAds(requireActivity())
    }

    /**
     * Nothing is selected when no position was stored.
     */
    fun onAdRewardGranted() {
        audioFragmentViewModel.selectedPosition?.let { selectTrack(it.toInt()) }
        audioFragmentViewModel.releaseAds(requireActivity())
    }



    /**
     * If row 0 is bound, its click is triggered as a fallback choice; if row 0 is not laid out,
     * the view holder is null and no click happens. The progress UI is then reset and an error
     * toast shown.
     */
    private fun handleDownloadError() {
        if (binding == null) return
        getBinding.fragmentAudioRecyclerView.findViewHolderForAdapterPosition(0)?.let {
            it.itemView.callOnClick()
        }
        resetDownloadProgress()
        MusicFileHelper.showLongToast(
            requireContext(),
            IntentHelpers.navigator.getStatusText(requireContext(), R.string.error_message)
        )
    }

    /**
     * A full rebind lets every row redraw. The early return on a missing context skips only the
     * message, because the progress has already been reset.
     */
    private fun handleDownloadSuccess() {
        audioChoiceAdapter.notifyDataSetChanged()
        resetDownloadProgress()
        val context = context ?: return
        AppUtils.helper.showMessage(
            context, IntentHelpers.navigator.getStatusText(
                requireContext(), R.string.downloaded
            )
        )
    }

    /**
     * Applies the adapter's selected track and restores a default volume when it is muted.
     */
    fun applySelection() {
        val list = audioChoiceAdapter.audioList
        if (!::audioChoiceAdapter.isInitialized) return

        // Nothing happens if no row is selected or the list is empty.
        val position = audioChoiceAdapter.getSelectedPosition()
        if (position == RecyclerView.NO_POSITION || list.isEmpty()) return

        val selectedItem = list[position]
        audioFragmentViewModel.selectAudio(selectedItem)

        // A stored volume of 0.0 counts as muted and resets both the slider and the stored volume
        // to 5; any positive value is kept.
        if (audioFragmentViewModel.getBackgroundAudioChoice().getMusicVolume() <= 0.0f) {
            resetVolume()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // The style is set before inflating. The binding is inflated without attaching it to the
        // parent, because the dialog attaches the view itself.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        binding = AudioDialogPickerBinding.inflate(inflater, group, false)
        return getBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window animation is applied on every start.
        dialog?.window?.setWindowAnimations(R.style.AudioDialogAnimation)
    }


    /**
     * Notifies the old row so it redraws as unselected, then sets and notifies the new row. It
     * then hands the click to the view model, passing this fragment, which implements
     * FeedbackCallback. Finally it applies the selection and the volume check.
     */
    fun selectTrack(position: Int) {
        audioChoiceAdapter.notifyItemChanged(audioChoiceAdapter.getSelectedPosition())
        audioChoiceAdapter.setSelectedPosition(position)
        audioChoiceAdapter.notifyItemChanged(audioChoiceAdapter.getSelectedPosition())
        audioFragmentViewModel.onAudioClicked(audioChoiceAdapter, requireContext(), position, this)
        applySelection()

    }


    /** Register a callback for action events. */
    fun setActionCallback(callback: (BelreNiaEvent) -> Unit) {
        this.onActionCallback = callback
    }

    fun dispatchAction(action: BelreNiaEvent) {
        // When no callback is set, invoke yields null and the elvis logs variant "1" instead.
        onActionCallback?.invoke(action) ?: audioFragmentViewModel.logBugVariant("1")
    }

    /**
     * The view model must be assigned first, because every later step reads it. The steps then
     * read the source argument, adjust the margin, attach observers, request the list, stop
     * playback and release any ad.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val ownerProducer = FragmentProvider(this)
        val productionWay = getKoinScope()
        // The factory and the store both come from this fragment, so the view model is scoped to
        // it; qualifier and parameters are null. value resolves the view model immediately.
        audioFragmentViewModel = createViewModelLazy(
            viewModelClass = AudioChoiceViewModel::class,
            storeProducer = ViewModelStoreProvider(ownerProducer),
            factoryProducer = ViewModelLazyProvider(ownerProducer, null, null, productionWay)
        ).value as AudioChoiceViewModel
        val bundle=arguments
        // The key must match the one written in newInstance.
        audioFragmentViewModel.pendingAudioId = bundle?.getString("from_aud_key")
        checkSourceAndAdjust()
        observeViewModel(view)
        audioFragmentViewModel.loadAudioList()
        audioFragmentViewModel.stopTrack()
        audioFragmentViewModel.releaseAds(requireActivity())
    }

    /**
     * Shows the progress views on the UI thread, and logs an error when there is no activity to
     * run on.
     */
    override fun onCancel() {
        activity?.runOnUiThread {
            setProgressVisible(true)
            AppUtils.helper.logDebug("activity found show progress bar", "AudioPickerDialog")
        }
        if (activity == null) {
            ErrorLogger().logError("Learning bug download error: activity null in audio dial picker")
        }
    }

    fun showRewardedDialog() {
        AdLogger.INSTANCE.logAdEvent("rewarded audio dial - shown")
        audioFragmentViewModel.logDebug("rewarded audio dial - monthly - shown")
        val context = requireActivity()
        // DialogClickRef sends the chosen button back to onDialogClicked.
        PremiumDialog(context, DialogClickRef(this)).show()
    }

    /**
     * The same style that onCreateView passes to setStyle.
     */
    override fun getTheme(): Int = R.style.FullScreenDialogStyle

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dm = super.onCreateDialog(savedInstanceState)

        // Back key closes the picker and reports the current choice
        dm.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                reportBug("1")
                dismiss()
                // Reacting only to ACTION_UP handles each press once, and returning true consumes
                // the key so the default cancel does not also run.
                true
            } else {
                // Every other key goes on to the dialog's normal handling.
                false
            }
        }
        return dm
    }

    fun reportBug(bugVariant: String) {
        // The current background audio choice is wrapped in OnAudioChange and dispatched.
        dispatchAction(BelreNiaEvent.OnAudioChange(audioFragmentViewModel.getBackgroundAudioChoice()))
    }

    override fun onFeedback(result: FeedbackResult) {
        activity?.runOnUiThread {
            // Both handlers touch views, so they run on the UI thread, and nothing runs without an
            // activity.
            if (result.success) {
                handleDownloadSuccess()
            } else {
                handleDownloadError()
            }
        }
    }

    override fun onOptionSelected(value: Int) {
        audioFragmentViewModel.setProgress(value)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also runs after a close through the button or back key, so the callback then receives
        // OnAudioChange followed by Idle.
        onActionCallback?.invoke(BelreNiaEvent.Idle.INSTANCE)
    }

    companion object {
        fun newInstance(from: String?): AudioDialogPickerFragment {
            return AudioDialogPickerFragment().apply {
                // from may be null. It is stored under the key that onViewCreated reads into
                // pendingAudioId.
                arguments = Bundle().apply { putString("from_aud_key", from) }
            }
        }
    }
}
