/*
 * Shows the onboarding step where the user picks between a voice guide and a sound effect for
 * breathing. It reads its model from the fragment arguments, passes it to the view model, and
 * renders the title, the description and a list adapter when the state becomes DisplayedState.
 * Taps on list items open a voice or sound dialog, preview audio through the view model, or switch
 * the selection. Every change writes into the soundParameter object held by the view model's
 * model, sets selected type 0 (voice) or 1 (sound) and the id, then refreshes the adapter.
 */
package app.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dialog2.VoiceSettingsDialog
import app.dialog2.VoiceSoundDialog
import app.events.AppUtils
import app.ui.binding.BreathingInstructionFragmentBinding
import app.voices.VoiceCatalog
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel as OnboardingScreenDataUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BreathingInstructionUiModel as BreathingInstructionUIModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BreathingInstructionUiModel.BreathingInstruction as BreathingInstruction
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.talvator.OnUserEventListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TalvaTorFragment() : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws
     * IllegalStateException outside that window.
     */
    private var binding: BreathingInstructionFragmentBinding? = null
    private var listener: OnUserEventListener? = null
    /**
     * Assigned in onViewCreated, so releaseViewModel called before that throws.
     */
    private lateinit var viewModel: TalvaTorViewModel
    /**
     * Exists only after the first DisplayedState render, so refreshAdapter and the dialogs must
     * not run earlier.
     */
    private lateinit var adapter:  BreathingInstructionAdapter

    private fun requireBinding(): BreathingInstructionFragmentBinding = checkNotNull(binding)

    /**
     * Builds a fresh adapter on every DisplayedState and marks selectedType. It then re-applies
     * the first instruction whose type matches, which saves its current parameters and refreshes.
     * For example, selectedType 1 with a type-1 item calls saveSoundParams with the stored sound
     * id and volume. With no matching item, nothing is saved.
     */
    private  fun populateAdapter(instruction: BreathingInstructionUIModel) {
        adapter = BreathingInstructionAdapter(
            instructions = instruction.breathingInstructions,
            initialSelectedType = instruction.selectedType,
            callback = { action, item -> onItemClicked(action, item) }
        )
        requireBinding().talvaTorRV.adapter = adapter
        adapter.setSelectedPosition(instruction.selectedType)
        instruction.breathingInstructions
            .firstOrNull { it.type == instruction.selectedType }
            ?.let { selectInstruction(it) }
    }


    private fun showInstructionText(instruction: BreathingInstructionUIModel) {
        requireBinding().titleTV.text = instruction.title
        requireBinding().descriptionTV.text = instruction.description
    }

    /**
     * Idle calls showLoading, whose body is empty, and Dismissed leaves the screen unchanged.
     */
    private fun renderState(state: DisplayState) {
        when (state) {
            is DisplayState.Idle -> showLoading()
            is DisplayState.DisplayedState -> {

                showInstructionText(state.uiModel)
                populateAdapter(state.uiModel)
            }
            is DisplayState.Dismissed -> Unit
        }
    }

    private fun showLoading() {

    }

    private fun setupViews() {

    }

    private fun initViews(){
        setupViews()
    }

    private fun observeViewModel() {
        // LiveData replays its current value to a new observer, so the DisplayedState set by
        // loadInstruction before this call still renders.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.events.observe(viewLifecycleOwner, ::handleUiEvent)
    }

    private fun handleUiEvent(uiEvent: ErrorState){
        when(uiEvent){
            is ErrorState.Error ->handleOpenEvent(uiEvent)
        }
    }

    /**
     * Shows the user-facing message as a toast, then has the view model log the error.
     */
    private fun handleOpenEvent(event: ErrorState.Error){
        AppUtils.showToast(requireContext(),  event.userMessage)
        viewModel.handleNoVoices(event.eventMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BreathingInstructionFragmentBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the list before the binding is dropped, so the view no longer
        // references it.
        requireBinding().talvaTorRV.adapter=null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getParcelable returns null when no value is stored under ARG_DATA.
        val data = arguments?.getParcelable<BreathingInstructionUIModel>(ARG_DATA)

        viewModel = getViewModel()
        viewModel.loadInstruction(data)

        initViews()
        observeViewModel()
    }

    /**
     * Any click type not listed falls through to the empty else branch.
     */
    private fun onItemClicked(
        action: BreathingInstructionAdapter.ClickType2,
        item: BreathingInstruction
    ) {
        when (action) {

            BreathingInstructionAdapter.ClickType2.SOUND_DIALOG -> showSoundDialog()
            BreathingInstructionAdapter.ClickType2.VOICE_DIALOG -> showVoiceDialog()

            BreathingInstructionAdapter.ClickType2.PLAY_SELECTED_SOUND -> playSelectedSound(item)

            BreathingInstructionAdapter.ClickType2.SELECT_BREATHING_INSTRUCTION ->
                selectInstruction(item)
            else -> {}
        }
    }

    /**
     * Type 0 plays the first resource of the selected voice; a missing voice returns early after
     * the view model posts an error toast. Type 1 plays the sound's breath-in resource, looping
     * when isContinueSound is set; a missing sound returns silently. Both pass the fixed slider
     * index 7, not the stored volume.
     */
    private fun playSelectedSound(item: BreathingInstruction){
        // type 0 is the voice instruction, 1 the sound effect
        when (item.type) {
            0 -> {
                val resource = viewModel.getSelectedVoiceVolume() ?: return
                viewModel.playVoice(resource, false, 7)
            }
            1 -> {
                val sound = viewModel.findSelectedSound() ?: return
                viewModel.playVoice(sound.resourceBreathIn, sound.isContinueSound, 7)
            }
        }
    }

    /**
     * Converts the slider position to a stored volume and mutates the shared soundParameter in
     * place. Turning the sound on and the voice off keeps the two modes exclusive. It then selects
     * type 1 with this sound id and redraws the list.
     */
    private fun saveSoundParams(position: Int, sound: String) {
        val value = AppUtils.SliderScale.indexToValue(position)
        viewModel.belreNiaInstructionUIModel.selectedBelreNia.userParameterV2.soundParameter.apply {
            soundChoiceId = sound
            soundEffectVolume = value
            sonActif = true
            voiceOn = false
        }
        viewModel.belreNiaInstructionUIModel.setSelectedType(1)
        viewModel.belreNiaInstructionUIModel.setSelectedId(sound)
        refreshAdapter()
    }

    private fun onSoundParamsChanged(sound: String, position: Int) {
        saveSoundParams(position, sound)
    }

    /**
     * Mirror of saveSoundParams: voice on, sound off, selected type 0.
     */
    private fun saveVoiceParams(position: Int, voice: String) {
        val value = AppUtils.SliderScale.indexToValue(position)
        viewModel.belreNiaInstructionUIModel.selectedBelreNia.userParameterV2.soundParameter.apply {
            selectedVoiceID = voice
            voiceVolume = value
            voiceOn = true
            sonActif = false
        }
        viewModel.belreNiaInstructionUIModel.setSelectedType(0)
        viewModel.belreNiaInstructionUIModel.setSelectedId(voice)
        refreshAdapter()
    }

    private fun onVoiceParamsChanged(voice: String, position: Int) {
        saveVoiceParams(position, voice)
    }

    /**
     * Saving the current values before showing the dialog switches the selection to sound even if
     * the user closes the dialog without changes. Each change made in the dialog is saved through
     * the callback.
     */
    private fun showSoundDialog() {
        val initialVolume = AppUtils.SliderScale.toSliderIndex(
            viewModel.belreNiaInstructionUIModel.selectedBelreNia.userParameterV2.soundParameter.soundEffectVolume
        )
        val initialSound = viewModel.belreNiaInstructionUIModel.selectedBelreNia.userParameterV2.soundParameter.soundChoiceId

        saveSoundParams(initialVolume, initialSound)
        val dialog = VoiceSoundDialog(
            context = requireContext(),
            initialVolume = initialVolume,
            initialSound = initialSound,
            choices = viewModel.soundChoices
        ) { sound, position -> onSoundParamsChanged(sound, position) }
        dialog.show()
    }

    private fun showVoiceDialog() {
        val initialVolume = AppUtils.SliderScale.toSliderIndex(
            viewModel.belreNiaInstructionUIModel.selectedBelreNia.userParameterV2.soundParameter.voiceVolume
        )
        val initialVoice = viewModel.belreNiaInstructionUIModel.selectedBelreNia.userParameterV2.soundParameter.selectedVoiceID

        saveVoiceParams(initialVolume, initialVoice)
        // Voices come from a new VoiceCatalog, not from the view model's model.
        val dialog = VoiceSettingsDialog(
            requireContext(),
            initialVolume,
            initialVoice,
            VoiceCatalog().voices
        ) { voice, position -> onVoiceParamsChanged(voice, position) }
        dialog.show()
    }

    /**
     * Applies the selected type to the adapter, then rebinds every row with notifyDataSetChanged.
     */
    private fun refreshAdapter() {
        adapter.setSelectedPosition(viewModel.belreNiaInstructionUIModel.selectedType)
        adapter.notifyDataSetChanged()
    }

    /**
     * Re-saves the stored values for the tapped mode. Stored volumes go through toSliderIndex and
     * back through indexToValue in the save methods. Any type other than 0 is treated as sound.
     */
    private fun selectInstruction(item: BreathingInstruction) {
        val param = viewModel.belreNiaInstructionUIModel.selectedBelreNia.userParameterV2.soundParameter
        if (item.type == 0) {
            saveVoiceParams(AppUtils.SliderScale.toSliderIndex(param.voiceVolume), param.selectedVoiceID)
        } else {
            saveSoundParams(
                AppUtils.SliderScale.toSliderIndex(param.soundEffectVolume),
                param.soundChoiceId
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement OnUserEventListener.
        listener = activity as OnUserEventListener
    }
    /**
     * Public so the host can stop preview audio.
     */
    fun  releaseViewModel() {
        viewModel.stopSound()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null

    }

    override fun onStart() {
        super.onStart()

    }

    companion object Factory {
        private const val ARG_DATA = "data"
        /**
         * onViewCreated reads the argument back as BreathingInstructionUIModel, so callers must
         * pass that subtype for it to load.
         */
        fun newInstance(data: OnboardingScreenDataUIModel): TalvaTorFragment {
            val fragment = TalvaTorFragment()
            fragment.arguments = Bundle().apply { putParcelable(ARG_DATA, data) }
            return fragment

        }
    }
}
