/*
 * Edits the settings of one breathing work on a single screen: name, cycle duration, phase
 * durations, pattern type, ball size and colour, sounds, voice, vibration, animation, design and
 * notes. onCreate gets the view model, passes it the launch intent and observes it. Each non-null
 * work that arrives is bound to the views, and the listeners are attached. Those listeners write
 * straight into viewModel.state.belreNia and ask the view model to persist. Leaving by back, the
 * return arrow or the play button first copies the text fields into that state, then saves and
 * returns a result intent. Dynamic patterns are edited in DynamicBelreNiaSetup and come back
 * through onActivityResult with request code 1001.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.SeekBar

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import app.ads2.AdBannerView
import app.ads2.AdLogger
import app.ads2.AdsOrchestrator
import app.analytics2.PeriodEventLogger
import app.bralavio.BelreNiaUiModel
import app.colorpicker.ColorPickerDialog
import app.ui.binding.EditCustomBelreNiaBinding
import app.dialog2.DesignDialog
import app.dialog2.InputDialog
import app.content.EndSounds
import app.content.SoundMapper
import extensions.showLongToast
import app.common.SnackbarHelper
import app.ui.model.SoundChoiceDialog
import app.ui.model.SoundChoiceUIModel
import app.events.AppUtils
import app.events.LocalizedStrings
import app.events.TextKey
import app.voices.VoiceCatalog
import app.voices.VoiceMapperKt

import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BallParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BelreNiaNotes
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BreathPatterns
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworklist.BelreNiaListAdapter
import com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.DynamicBelreNiaSetup
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia

import java.util.Locale

/**
 * The single source of truth is viewModel.state.belreNia. Seek bars, dialogs and checkboxes mutate
 * it in place and then call persistChanges, saveSoundChanges or saveBelreNia. The views are only a
 * projection of that object, rebuilt by onWorkLoaded.
 */
class EditCustomBelreNiaActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before anything else reads it. The lazy lists below dereference it on
     * first use, so they must not be touched earlier.
     */
    private lateinit var binding: EditCustomBelreNiaBinding
    private lateinit var viewModel: EditCustomBelreNiaViewModel
    /**
     * Koin resolves this lazily on first access. It is read only by attachStatusWidget to decide
     * whether the banner is shown.
     */
    private val permissionHelper: AdsOrchestrator by inject()
    /**
     * The order is breatheIn, hold1, breatheOut, hold2. bindTextLabels zips values in this order
     * and saveEditedWork reads indexes 0 to 3 in this order, so reordering the list would swap
     * phase durations.
     */
    val editTexts by lazy {
        listOf(
            binding.editTextBreatheIn,
            binding.editTextHold1,
            binding.editTextBreatheOut,
            binding.editTextHold2
        )
    }
    /**
     * Read-only counterparts of editTexts in the same four-phase order, shown instead of the edit
     * texts for works that are not custom.
     */
    val textViews by lazy {
        listOf(
            binding.textViewBreatheIn,
            binding.textViewHold1,
            binding.textViewBreatheOut,
            binding.textViewHold2
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The binding must be inflated before setContentView and before the view model is
        // observed, because every bind step writes into it.
        binding = EditCustomBelreNiaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.basic_background)
        // Edge-to-edge lets content draw under the system bars, so the root view is padded by
        // their insets. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        viewModel = getViewModel()
        // If the intent is rejected, showErrorAndExit shows an error toast and closes the screen
        // after a delay; otherwise the view model is expected to publish the work through
        // workLiveData.
        viewModel.handleIntent(intent = intent, onInvalid = { showErrorAndExit() })
        observeEvents()

        // Runs after the view model exists because the banner's ad unit id and its event callback
        // come from it.
        attachStatusWidget()
    }

    override fun onResume() {
        super.onResume()
        // Only the animation section and the music box are rebound here. The animation section
        // depends on the system animation setting, which can change while the screen is paused;
        // this happens only when needsRefresh reports true.
        restoreMusicToggle()
    }

    /**
     * Receives the pattern list from DynamicBelreNiaSetup, started by openDynamicSetup with
     * request code 1001. Other request codes, cancelled results and a missing "patterns" extra are
     * ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val patterns = data?.getParcelableArrayListExtra<PatternRoomEntity>("patterns")
            if (patterns != null) {
                AppUtils.helper.logPatterns("APRÈS RETOUR DynamicBelreNiaSetup", patterns)
                // applyPatterns stores the returned list, saves the work and refreshes the pattern
                // count label.
                applyPatterns(patterns.toList())
            }
        }
    }

    private fun restoreMusicToggle() {
        if (viewModel.needsRefresh()) {
            bindAnimationSection(viewModel.state.belreNia)
            binding.musicCheckBox.isChecked =
                viewModel.state.belreNia.userParameterV2.soundParameter.musicOn
        }
    }

    private fun observeEvents() {
        // Null emissions are skipped. Every non-null emission rebinds the whole screen and re-runs
        // all listener setup.
        viewModel.workLiveData.observe(this) { state ->
            if (state == null) return@observe
            onWorkLoaded(state.belreNia)
        }
        viewModel.events.observe(this) { handleUiEvent(it) }
    }

    private fun handleUiEvent(event: EditCustomBelreNiaEvent) {
        // A message event is shown as a toast; any other event type except Return is ignored here.
        if (event is EditCustomBelreNiaEvent.MessageEvent) {
            AppUtils.helper.showToast(
                context = this,
                msg = event.message
            )
        }
        // The work was deleted: nothing is left to save, the screen closes.
        if (event is EditCustomBelreNiaEvent.Return) finish()
    }

    private fun onWorkLoaded(work: BelreNia) {
        // Checkbox values are set before setupAllListeners runs, so on the first load those
        // assignments do not reach onCheckChanged. On later emissions the listeners from the
        // earlier pass are still attached, so the same assignments do reach it.
        bindSoundSettings(work)
        bindAnimationSection(work)
        bindHeader(work)
        bindBallSettings(work)
        bindVibrationSettings(work.userParameterV2)
        setupAllListeners(work)
        setEditTextsEditable(work.isCustom)
        setupDeleteButton(work)
        // Runs after setupAllListeners because callOnClick only fires the listener that
        // setupVoiceButton attached.
        triggerIntentClick()
        // Last step: its spinner setSelection leads to applyBreathPatternType, which decides which
        // pattern sections are visible.
        bindWorkDetails(work)
    }

    private fun showErrorAndExit() {
        AppUtils.helper.showToast(this, getString(R.string.error_message))
        // The 2500 ms delay leaves the error toast visible before the activity closes.
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 2500)
    }

    private fun triggerIntentClick() {
        // When the boolean extra "skd0sj9lks0" is true, the voice picker opens as if its button
        // had been tapped; when it is absent or false, nothing happens.
        if (intent.getBooleanExtra("skd0sj9lks0", false)) {
            binding.voiceSettingsButton.callOnClick()
        }
    }

    private fun bindPhaseDurations(work: BelreNia) {
        // Uses the first stored pattern, or the first default pattern when the work has none. Only
        // that one pattern is shown in the four fields.
        val phases =
            work.userParameterV2.patterns.firstOrNull()?.phases ?: BreathPatterns.defaultPatterns()[0].phases
        AppUtils.helper.logPatterns(
            "setup bw pattern normal",
            work.userParameterV2.patterns
        )

        val phasesList = phases
        // Phase types map as 1 inhale, 2 exhale, 3 first hold, 4 second hold, the same mapping
        // saveEditedWork writes. Durations are in milliseconds. A missing inhale or exhale
        // defaults to 5000, shown as "5", and a missing hold to 0.
        val hold1 = phasesList.find { it.type == 3 }?.duration?.toInt() ?: 0
        val breatheIn = phasesList.find { it.type == 1 }?.duration?.toInt() ?: 5000
        val breatheOut = phasesList.find { it.type == 2 }?.duration?.toInt() ?: 5000
        val hold2 = phasesList.find { it.type == 4 }?.duration?.toInt() ?: 0
        //custom works are edited in the edit texts
        if (work.isCustom) {
            setViewsVisibility(
                editTexts, View.VISIBLE
            )
            setViewsVisibility(
                textViews, View.GONE
            )

            bindTextLabels(
                formatSeconds(breatheIn),
                formatSeconds(hold1),
                formatSeconds(breatheOut),
                formatSeconds(hold2)
            )
        } else {
            //if not custom
            setViewsVisibility(
                editTexts, View.GONE
            )
            setViewsVisibility(
                textViews, View.VISIBLE
            )
            //set txt to text view
            bindTextViewLabels(
                formatSeconds(breatheIn),
                formatSeconds(hold1),
                formatSeconds(breatheOut),
                formatSeconds(hold2)
            )
        }
    }

    private fun bindTextLabels(breatheIn: String, hold1: String, breatheOut: String, hold2: String) {
        // zip pairs by position, so the four values land in the edit texts in breatheIn, hold1,
        // breatheOut, hold2 order.
        editTexts.zip(listOf(breatheIn, hold1, breatheOut, hold2)).forEach { (editText, text) ->
            editText.setText(text)
        }
    }

    private fun bindTextViewLabels(breatheIn: String, hold1: String, breatheOut: String, hold2: String) {
        textViews.zip(listOf(breatheIn, hold1, breatheOut, hold2)).forEach { (textView, text) ->
            textView.text = text
        }
    }

    /**
     * Called on every work load. The setOn...Listener calls replace the previous handler on the
     * same view.
     */
    private fun setupAllListeners(work: BelreNia) {
        setupSoundCheckBoxList()
        setupMoreListener()
        setupBallSizeSeekBar()
        setupVibrationSeekBar()
        setupSoundButton()
        setupEndSoundButton()
        setupSliderWidgets()
        setupVoiceButton()
        setupDesignButton()

        binding.filledTextField.editText?.text
        setupBackPress()

        setupCustomPatternButton(work)

        setupNotes()
        // saveEditedWork must run first so the name, cycle time and typed phase durations are in
        // the state before saveAndFinish saves it.
        binding.returnArrowConstraint.setOnClickListener {
            saveEditedWork()
            saveAndFinish(updateBW = false)
        }

        // Same save sequence as the return arrow, but finishWithResult then starts MainActivity
        // with the result intent instead of only returning.
        binding.playBelreNiaFAB.setOnClickListener {
            saveEditedWork()
            saveAndFinish(updateBW = false, startRespirationActivity = true)
        }
        binding.menuBtnConstraint.setOnClickListener {
            val popup = PopupMenu(this, binding.menuBtnConstraint)
            popup.inflate(R.menu.edit_bw_menu_options)
            // Only the duplicate item is handled and reported as consumed; any other item returns
            // false.
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_duplicate -> {
                        viewModel.duplicateWork()
                        true
                    }

                    else -> false
                }
            }
            popup.show()
        }
    }

    private fun setupSoundCheckBoxList() {
        // All nine boxes share one listener that forwards the clicked view's id and new value to
        // the view model. Adding a box here therefore requires the view model to recognise its id.
        val checkBoxes = listOf(
            binding.musicCheckBox,
            binding.voiceCheckBox,
            binding.sonCheckBox,
            binding.endSoundCheckBox,
            binding.vibrCheckBox,
            binding.progressCheckBox,
            binding.displayTextInstructionCB,
            binding.displayStopwatchUpdateCB,
            binding.customDesignCB
        )

        checkBoxes.forEach { checkBox ->
            checkBox.setOnCheckedChangeListener { button, isChecked ->
                viewModel.onCheckChanged(button.id, isChecked)
                // Has an effect only when the changed box is the vibration box.
                updateVibrationVisibility(checkBox, isChecked)
            }
        }
    }

    private fun updateVibrationVisibility(checkBox: CheckBox, isChecked: Boolean) {
        // Shows or hides the vibration seek bar and its label together. It also resets the bar
        // from the stored duration; for example, 160 gives level 3.
        if (checkBox.id == R.id.vibrCheckBox) {
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.vibrSeekBar.visibility = visibility
            binding.vibrTV.visibility = visibility

            val level =
                vibrationDurationToLevel(viewModel.state.belreNia.userParameterV2.sessionParameters.vibrationDuration)

            binding.vibrSeekBar.progress = level
        }
    }

    private fun bindBallSettings(work: BelreNia) {
        val ballParams = work.userParameterV2.ballParameter
        // A stored size of 0 is treated as unset. It is replaced by a size computed from the
        // screen and persisted before the seek bar and image are sized.
        applyDefaultBallSize(work.userParameterV2.ballParameter.ballSize)
        bindBallSizeProgress(ballParams.ballSize)
        applyBallSize(ballParams.ballSize)
        applyBallColor(work.userParameterV2.ballParameter.ballColor)
    }

    private fun applyDefaultBallSize(size: Int) {
        // Only the zero case is rewritten; any other stored size is kept as it is.
        if (size == 0) {
            viewModel.state.belreNia.userParameterV2.ballParameter.ballSize =
                AppUtils.ScreenSize.computeIconSize(this)
            viewModel.persistChanges()
        }
    }

    private fun bindBallSizeProgress(size: Int) {
        //-60 because the minimum size is 60
        binding.ballSeekBar.progress = size - 60
    }

    /**
     * Only custom works can be edited; other works show a tip instead.
     */
    private fun setupCustomPatternButton(work: BelreNia) {
        // Clearing the listener matters on rebinding: a work that has become custom must stop
        // showing the tip that an earlier pass attached.
        if (work.isCustom) {
            binding.breathePatternLinear.setOnClickListener(null)
        } else {
            binding.breathePatternLinear.setOnClickListener { showTipPopup() }
        }
    }

    private fun bindSoundSettings(work: BelreNia) {
        // The two display labels come from LocalizedStrings rather than layout text. The remaining
        // boxes mirror the work's stored flags.
        binding.displayTextInstructionCB.text =
            LocalizedStrings.instance.getText(TextKey.DISPLAY_TEXT_INSTRUCTION)
        binding.displayStopwatchUpdateCB.text =
            LocalizedStrings.instance.getText(TextKey.DISPLAY_STOPWATCH_STATE)
        binding.musicCheckBox.isChecked = work.userParameterV2.soundParameter.musicOn

        binding.sonCheckBox.isChecked = work.userParameterV2.soundParameter.sonActif
        binding.vibrCheckBox.isChecked = work.userParameterV2.sessionParameters.vibrationOn
        binding.progressCheckBox.isChecked =
            work.userParameterV2.sessionParameters.progressActif
        binding.displayTextInstructionCB.isChecked =
            work.userParameterV2.sessionParameters.displayTextInstruction
        binding.displayStopwatchUpdateCB.isChecked =
            work.userParameterV2.sessionParameters.displayStopWatchUpdate
        binding.voiceCheckBox.isChecked = work.userParameterV2.soundParameter.voiceOn
        binding.customDesignCB.isChecked = work.userParameterV2.isCustomDesign

        // The end sound box is taken from viewModel.endSound, not from the work's own parameters.
        syncSoundCheckBox()
    }

    private fun setupDeleteButton(work: BelreNia) {
        binding.binBtnConstraint.setOnClickListener {
            // Deletion happens only after the user confirms. The view model is then expected to
            // emit Return, which closes the screen in handleUiEvent.
            AppUtils.helper.showOkCancelDialog(
                this,
                getString(R.string.delete)
            ) {
                viewModel.deleteBelreNiaAndReturn(work)
            }
        }
    }

    private fun bindNotes(work: BelreNia) {
        // With no notes object, the notes field is left unchanged.
        work.belreNiaNotes?.let {
            binding.notesInput.setText(it.content)
        }
    }

    private fun bindAnimationSection(work: BelreNia) {
        val checkBox = binding.animationCB
        val linearLayout = binding.ballLayout
        // Old handlers are removed first. This way a rebind cannot leave a previous mode's
        // listeners attached, and the programmatic check changes below do not reach
        // onCheckChanged.
        clearListeners()
        // When this returns true, the animation box is forced off and both the box and its row
        // only show an error. The info button then shows the animator duration scale read at bind
        // time.
        if (isAnimationEnabled()) {
            val animDurationSetValue = AppUtils.helper.animatorDurationScale(this)
            uncheckBox(checkBox)

            setupLayoutClick(checkBox, linearLayout)
            binding.infoImageBtn.visibility = View.VISIBLE
            binding.infoImageBtn.setOnClickListener {
                val msg = getString(
                    R.string.animation_broken_details,
                    animDurationSetValue.toInt()
                )
                AppUtils.helper.showToast(
                    this,
                    msg
                )
            }
        } else {
            // The stored animationOn value is applied before the change listener is attached, so
            // binding it is not reported as a user change.
            bindAnimationOption(work, checkBox)
            setupAnimationCheck(checkBox, linearLayout)
            binding.infoImageBtn.visibility = View.GONE
            binding.infoImageBtn.setOnClickListener(null)
        }
    }

    private fun isAnimationEnabled(): Boolean {
        // Returns the helper's areAnimationsDisabled result directly; callers treat true as the
        // case where the animation option is locked off.
        return AppUtils.helper.areAnimationsDisabled(
            this
        )
    }

    private fun clearListeners() {
        binding.ballLayout.setOnClickListener(null)
        binding.animationCB.setOnClickListener(null)
        binding.animationCB.setOnCheckedChangeListener(null)
    }

    private fun uncheckBox(checkBox: CheckBox) {
        checkBox.isChecked = false
    }

    private fun setupLayoutClick(checkBox: CheckBox, linearLayout: LinearLayout) {
        checkBox.setOnClickListener {
            // The click has already toggled the box, so it is reset to unchecked before the error
            // is shown.
            checkBox.isChecked = false
            showAnimationError()
        }

        linearLayout.setOnClickListener {
            showAnimationError()
        }
    }

    private fun showAnimationError() {
        AppUtils.helper.showToast(
            this,
            LocalizedStrings.instance.getText(TextKey.ANIMATION_ERROR)
        )
    }

    private fun bindAnimationOption(work: BelreNia, checkBox: CheckBox) {
        checkBox.isChecked = work.userParameterV2.sessionParameters.animationOn
    }

    private fun setupAnimationCheck(checkBox: CheckBox, linearLayout: LinearLayout) {
        // Reports changes to the view model in the same way as the sound checkboxes.
        checkBox.setOnCheckedChangeListener { button, isChecked ->
            viewModel.onCheckChanged(button.id, isChecked)
            updateVibrationVisibility(checkBox, isChecked)
        }
    }

    private fun setupSoundButton() {
        binding.musicListAccesButton.setOnClickListener {
            openSoundPicker()
        }
    }

    private fun setupEndSoundButton() {
        binding.endSoundAccesButton.setOnClickListener {
            openEndSoundPicker()
        }
    }

    private fun syncSoundCheckBox() {
        // Called again after each end sound change, so the box follows whatever the view model now
        // holds in endSound.
        binding.endSoundCheckBox.isChecked = viewModel.endSound.soundActivated
    }

    private fun setupDesignButton() {
        binding.customDesignLayout.setOnClickListener {
            openDesignPicker()
        }
    }

    private fun setupVibrationSeekBar() {
        // Each step of the bar is 50 above a base of 10: progress 0 gives 10 and progress 3 gives
        // 160, while the label shows progress + 1. State is updated and a vibration preview plays
        // on every change; it is persisted only when the thumb is released.
        binding.vibrSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.vibrTV.text = (progress + 1).toString()
                val vibrEffectDuration: Int = progress * 50 + 10
                applyVibrationDuration(vibrEffectDuration.toLong())
                viewModel.state.belreNia.userParameterV2.sessionParameters.vibrationDuration =
                    vibrEffectDuration
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.persistChanges()
            }
        })
    }

    private fun setupVoiceButton() {
        binding.voiceSettingsButton.setOnClickListener {
            openVoicePicker()
        }
    }

    private fun setupNotes() {
        // Opens InputDialog pre-filled with the current note content, or with null when there is
        // none. The result goes to applyNotesText.
        binding.notesInput.setOnClickListener {
            val notes = viewModel
                .state
                .belreNia
                .belreNiaNotes
                ?.content
            InputDialog(
                getString(R.string.notes),
                getString(R.string.hint_notes)
            )
                .show(this, notes, ::applyNotesText)
        }
    }

    /**
     * Only custom works get enabled edit texts
     */
    private fun setEditTextsEditable(isCustomBelreNia: Boolean) {
        // A separate local list that also includes the name field, so the editTexts property is
        // not affected.
        val editTexts = listOf(
            binding.editTextBreatheIn,
            binding.editTextBreatheOut,
            binding.editTextHold1,
            binding.editTextHold2,
            binding.belreNiaNameET
        )

        editTexts.forEach {
            // Fields are only ever enabled here; for non-custom works they keep the state they
            // already have. The text colour is applied in both cases.
            if (isCustomBelreNia) {
                it.isEnabled = true
                it.setTypeface(null, Typeface.NORMAL)
            }

            it.setTextColor(getColor(R.color.black_white_text_color))
        }
        updateSaveEnabled(isCustomBelreNia)
    }

    private fun updateSaveEnabled(isCanSave: Boolean) {
        // For a non-custom work the name field is disabled and tapping its row shows the tip
        // offering a switch to a custom program.
        if (!isCanSave) {
            binding.belreNiaNameET.isEnabled = false
            binding.belreNiaNameLayout.setOnClickListener {
                showTipPopup()
            }
        } else {
            binding.belreNiaNameLayout.setOnClickListener(null)
        }
    }

    private fun setupSliderWidgets() {
    }

    private fun setupBallSizeSeekBar() {
        // Size is progress + 60, so progress 40 gives 100. The image resizes and state updates on
        // every change, but persistChanges runs only when the thumb is released.
        binding.ballSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //size of the ball is +60 of progress
                val ballSize = progress + 60
                AppUtils.helper.logDebug("onProgress: prgress:$progress, val: \$$ballSize")
                applyBallSize(ballSize)
                viewModel.state.belreNia.userParameterV2.ballParameter.ballSize = ballSize
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.persistChanges()
            }
        })
    }

    private fun handleSoundChange(sound: SoundChoiceUIModel, volume: Int) {
        AppUtils.helper.logDebug("change: $sound")
        // The choice and volume go to the view model first. The end sound box is resynced only in
        // the updateSoundVolume callback, once endSound reflects the change.
        viewModel.setSoundChoice(sound, volume)
        viewModel.updateSoundVolume(sound.id, volume) {
            syncSoundCheckBox()
        }
    }

    /**
     * bind cycle time, name, phases and notes
     */
    private fun bindHeader(work: BelreNia) {
        binding.belreNiaNameET.setText(work.name)
        bindCycleTime(work)
        bindPhaseDurations(work)
        bindNotes(work)
    }

    private fun applyDesign(design: Design, param: BallParameterV2) {
        // Picking a design also turns on the custom design flag. Checking the box here fires its
        // listener, which reports the change to onCheckChanged.
        viewModel.state.belreNia.userParameterV2.design = design
        viewModel.state.belreNia.userParameterV2.isCustomDesign = true
        binding.customDesignCB.isChecked = true
    }

    private fun applyBallColor(color: Int) {
        // MULTIPLY tints the ball image with the chosen colour instead of replacing its pixels.
        binding.ballIV.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        binding.ballIV.requestLayout()
    }

    private fun applyBallSize(height: Int) {
        AppUtils.helper.logDebug("update ball size ** [$height] **")
        // Width is set equal to height so the ball stays square. Reassigning layoutParams makes
        // the view lay out again at the new size.
        val paramsIV = binding.ballIV.layoutParams
        paramsIV.height = height
        paramsIV.width = height
        binding.ballIV.layoutParams = paramsIV
    }

    private fun setupMoreListener() {
        binding.ballColorButton.setOnClickListener {
            ColorPickerDialog(
                this,
            ).showColorPicker(
                { color: Int -> applyBallColor(color); viewModel.updateBallColor(color) },
            )
        }
    }

    private fun openEndSoundPicker() {
        val end = viewModel.endSound
        // The stored volume is converted to the dialog's slider step index. The selection and
        // volume come from viewModel.endSound rather than the work.
        val newVal = AppUtils.SliderScale.toStepIndex(
            end.volume
        )
        val title = getString(R.string.end_sound)
        val selected = end.id
        val list = SoundMapper.toSoundChoiceModels(EndSounds.INSTANCE.sounds, this) as List<SoundChoiceUIModel>

        SoundChoiceDialog(
            context = this,
            title = title,
            value = newVal,
            selectedId = selected,
            anim = true,
            sounds = list, onEndSoundEvent =
                ::handleSoundChange,
            dismissListener =
                ::onEndSoundDialogDismissed
        ).show()

        // Called right after show(), not when the dialog closes. Saving happens separately in
        // onEndSoundDialogDismissed.
        viewModel.markEndSoundOpened()
    }

    private fun onEndSoundDialogDismissed() {
        viewModel.saveSoundChanges()
    }

    private fun openSoundPicker() {
        val sound = viewModel.state.belreNia.userParameterV2.soundParameter
        val newVal = AppUtils.SliderScale.toStepIndex(
            sound.soundEffectVolume
        )
        val selected = sound.soundChoiceId
        // The selectable sounds come from the view model's list, unlike the end sound picker,
        // which maps EndSounds itself.
        val list = viewModel.soundChoices
        val title = getString(R.string.son)
        SoundChoiceDialog(
            context = this,
            title = title,
            value = newVal,
            anim = true,
            selectedId = selected,
            sounds = list,
            onEndSoundEvent = ::handleEditSoundVolume,
            dismissListener = ::onSoundDialogDismissed
        ).show()
        viewModel.markSoundOpened()
    }

    private fun onSoundDialogDismissed() {
        viewModel.saveSoundChanges()
    }

    private fun handleEditSoundVolume(sound: SoundChoiceUIModel, volume: Int) {
        // The slider index is converted back to a float volume. A converted volume above 0 turns
        // the sound effect on; otherwise it is turned off.
        val body = AppUtils.SliderScale.indexToFloat(volume)
        AppUtils.helper.logDebug("raw volume: $volume", "edit sounds")
        viewModel.setSoundChoice(sound, volume)

        val param = viewModel.state.belreNia.userParameterV2.soundParameter
        param.soundChoiceId = sound.id
        param.soundEffectVolume = body
        param.sonActif = body > 0f

        // State is already updated above. The sonCheckBox follows whatever value the view model
        // passes back to this callback.
        viewModel.setSoundEnabled(body > 0f) {
            binding.sonCheckBox.isChecked = it
        }
    }

    private fun openVoicePicker() {
        val v = viewModel.state.belreNia.userParameterV2.soundParameter
        val newVal = AppUtils.SliderScale.toStepIndex(
            v.voiceVolume
        )
        val selected = v.selectedVoiceID
        // The voice list is built from a fresh VoiceCatalog each time the picker opens.
        val voiceList = VoiceCatalog()
        val list = VoiceMapperKt.toListItems(voiceList.getVoices())
        val title = getString(R.string.voice)
        SoundChoiceDialog(
            context = this,
            title = title,
            value = newVal,
            anim = true,
            sounds = list,
            selectedId = selected,
            onEndSoundEvent = ::handleVoiceChange,
            dismissListener = ::onVoiceDialogDismissed
        ).show()
        viewModel.markVoiceOpened()
    }

    private fun handleVoiceChange(voice: SoundChoiceUIModel, volume: Int) {
        viewModel.setSoundChoice(voice, volume)
        // Same rule as for sound effects: a converted volume above 0 enables the voice, and the
        // voice box follows the view model's callback.
        val body = AppUtils.SliderScale.indexToFloat(volume)
        val isEnabled = body > 0f
        viewModel.state.belreNia.userParameterV2.soundParameter.selectedVoiceID = voice.id
        viewModel.state.belreNia.userParameterV2.soundParameter.voiceVolume = body
        viewModel.state.belreNia.userParameterV2.soundParameter.voiceOn = isEnabled
        viewModel.setSoundEnabled(isEnabled) {
            binding.voiceCheckBox.isChecked = it
        }
    }

    private fun onVoiceDialogDismissed() {
        viewModel.saveSoundChanges()
    }

    private fun saveAndFinish(updateBW: Boolean, startRespirationActivity: Boolean = false) {
        // The callback receives the saved work. updateBelreNia runs before finishWithResult, so
        // the result intent reads state that includes the save.
        viewModel.saveBelreNia { belreNia ->
            viewModel.updateBelreNia(belreNia)
            finishWithResult(updateBW, startRespirationActivity)
        }
    }

    private fun finishWithResult(updateBW: Boolean, startRespirationActivity: Boolean) {
        val intent = buildResultIntent()
        // The caller is identified by the "bwdl4sou42ce" extra compared with simple class names.
        // The first matching branch wins. When no branch matches, the screen just closes without a
        // result.
        val nameOfActivity = getIntent().getStringExtra("bwdl4sou42ce")
        when {
            // The play button case: MainActivity is started directly with the result intent, whose
            // flags clear the task.
            startRespirationActivity -> startActivity(intent)
            nameOfActivity == MainActivity::class.java
                .simpleName && !updateBW -> setResult(Activity.RESULT_OK, intent)
            nameOfActivity == BelreNiaListAdapter::class.java.simpleName ->  {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            updateBW -> openMainScreen()
        }
        finish()
    }

    /**
     * Carries the work, its image item and the background audio as a BelreNiaUiModel under
     * "fbwl2311", with "fbwl" set to false. The new-task and clear-task flags only matter when the
     * intent is started, not when it is used as a result.
     */
    private fun buildResultIntent(): Intent {
        return Intent(
            this, MainActivity::class.java
        ).apply {
            putExtra("fbwl", false)
            val model = BelreNiaUiModel(
                viewModel.state.belreNia,
                viewModel.state.imageItem,
                null,
                viewModel.getBackgroundAudio(), null, null, null
            )
            putExtra("fbwl2311", model)
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    /**
     * Opens Main2Activity as the root of a fresh task, clearing the current back stack.
     */
    private fun openMainScreen() {
        val intent = Intent(
            this, Main2Activity::class.java
        )
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun setupBackPress() {
        // The callback is tied to this activity's lifecycle. Back performs the same
        // save-and-return as the return arrow instead of simply closing.
        onBackPressedDispatcher.addCallback(this) {
            saveEditedWork()
            saveAndFinish(updateBW = false)
        }
    }

    private fun showTipPopup() {
        // Shown for 5500 ms. Its action asks the view model to switch to a custom program.
        SnackbarHelper().showSnackbar(
            binding.root,
            getString(R.string.use_custom_program_to_edit),
            5500,
            getString(R.string.change_program)
        ) {
            viewModel.switchToCustomProgram()
        }
    }

    private fun setViewsVisibility(
        textViews: List<View>,
        visibility: Int
    ) {
        // Applies one visibility to every view in the list. The parameter accepts any views, not
        // only text views.
        textViews.forEach { it.visibility = visibility }
    }

    private fun bindVibrationSettings(userParameter: UserParameterV2) {
        val vibrationOn =
            userParameter.sessionParameters.vibrationOn

        // The seek bar and label are shown only when vibration is on. For example, a stored
        // duration of 60 gives level 1 and label "2".
        if (vibrationOn) {
            binding.vibrSeekBar.visibility = View.VISIBLE
            binding.vibrTV.visibility = View.VISIBLE

            val vibrDurationProgress = vibrationDurationToLevel(
                userParameter.sessionParameters.vibrationDuration
            )

            binding.vibrTV.text = (vibrDurationProgress + 1).toString()
            binding.vibrSeekBar.progress = vibrDurationProgress
        } else {
            binding.vibrTV.visibility = View.GONE
            binding.vibrSeekBar.visibility = View.GONE
        }
    }

    private fun applyNotesText(p0: String) {
        // An existing notes object is replaced by a copy with the new text and the view model is
        // told to refresh. When there is none, a new one is created. Both paths then save the
        // whole work.
        viewModel.state.belreNia.belreNiaNotes?.let {
            viewModel.state.belreNia.belreNiaNotes = it.copy(content = p0)
            viewModel.refreshNotes()
        } ?: run {
            viewModel.state.belreNia.belreNiaNotes = BelreNiaNotes(
                content = p0
            )
        }
        viewModel.saveBelreNia {}
    }

    private fun openDesignPicker() {
        val design = viewModel.state.belreNia.userParameterV2.design
        // The dialog receives the current design, the work and its image item. A picked design
        // comes back through applyDesign.
        DesignDialog(
            this, design, viewModel.state.belreNia, viewModel.state.imageItem,
            ::applyDesign
        ).show()
        viewModel.markDesignOpened()
    }

    /**
     * Reads the cycle duration in seconds; below 30 seconds it falls back to 60.
     */
    fun readCycleSeconds(): Int {
        val minutesText = binding.includeDurationLayout.minutesEdit.text.toString()
        val secondsText = binding.includeDurationLayout.secondsEdit.text.toString()
        val min = minutesText.toIntOrNull() ?: 0
        val sec = secondsText.toIntOrNull() ?: 0
        // Text that is empty or not numeric counts as 0. For example, "1" and "15" give 75. "" and
        // "20" give 20, which is below the minimum, so the event is logged, a toast is shown and
        // 60 is returned.
        val total = min * 60 + sec

        return if (total >= 30) {
            total
        } else {
            PeriodEventLogger().logPeriodEvent("bug", "EditBWActivity", "min or sec null")
            showLongToast(this, getString(R.string.error_message))
            60
        }
    }

    private fun bindCycleTime(work : BelreNia) {
        val cycleTime = work.userParameterV2.sessionParameters.cycleInSec
        // formatTime splits the stored seconds into the minute and second texts that
        // readCycleSeconds later parses back.
        val (minText, secText) = AppUtils.helper.formatTime(cycleTime)

        binding.includeDurationLayout.let { layout ->
            layout.minutesEdit.setText(minText)
            layout.secondsEdit.setText(secText)
        }
    }

    /**
     * The name is copied only for custom works, but the cycle time is read for every work. Reading
     * it may therefore show the error toast even on a non-custom work.
     */
    private fun saveEditedWork() {
        //if it is custom / editable
        if (viewModel.state.belreNia.isCustom) {
            viewModel.state.belreNia.name = binding.belreNiaNameET.text.toString()
        }
        viewModel.state.belreNia.userParameterV2.sessionParameters.cycleInSec = readCycleSeconds()

        if (viewModel.state.belreNia.isCustom) {
            // Only the normal type reads the four fields. Dynamic patterns come back from
            // DynamicBelreNiaSetup through onActivityResult.
            if (viewModel.state.belreNia.breathPatternType == 0) {
                // Fields hold seconds and may include a decimal. For example, "4.5" becomes 4500
                // ms, and text that does not parse becomes 0.
                val inhaleSec = editTexts[0].text.toString().toDoubleOrNull() ?: 0.0
                val holdSec1 = editTexts[1].text.toString().toDoubleOrNull() ?: 0.0
                val exhaleSec = editTexts[2].text.toString().toDoubleOrNull() ?: 0.0
                val holdSec2 = editTexts[3].text.toString().toDoubleOrNull() ?: 0.0

                // Built in inhale, first hold, exhale, second hold order with types 1, 3, 2, 4,
                // matching what bindPhaseDurations looks up.
                val phases = mutableListOf(
                    PhaseRoomEntity(
                        duration = (inhaleSec * 1000).toLong(),
                        type = 1
                    ),
                    PhaseRoomEntity(
                        duration = (holdSec1 * 1000).toLong(),
                        type = 3
                    ),
                    PhaseRoomEntity(
                        duration = (exhaleSec * 1000).toLong(),
                        type = 2
                    ),
                    PhaseRoomEntity(
                        duration = (holdSec2 * 1000).toLong(),
                        type = 4
                    )
                )

                val patterns = viewModel.state.belreNia.userParameterV2.patterns
                // With more than one pattern, only the first pattern's phases are replaced and the
                // rest are kept. With zero or one, the list becomes a single pattern with count 1.
                if (patterns.size > 1) {
                    patterns[0].phases = phases
                } else {
                    viewModel.state.belreNia.userParameterV2.patterns = listOf(
                        PatternRoomEntity(
                            phases = phases,
                            count = 1
                        )
                    )
                }
            }
        }
    }

    private fun applyPatterns(patterns: List<PatternRoomEntity>) {
        viewModel.state.belreNia.userParameterV2.patterns = patterns
        viewModel.saveBelreNia {}
        // The label shows the size of the list just stored.
        bindPatternCount(patterns.size)
    }

    private fun bindPatternCount(size: Int) {
        binding.dynamicCyclesText.text =
            getString(R.string.pattern_count, size)
    }

    fun bindWorkDetails(belreNia: BelreNia) {
        bindPatternCount(belreNia.userParameterV2.patterns.size)
        // The click opens the dynamic editor with the parameters of the work bound here.
        binding.patternsLinear.setOnClickListener {
            openDynamicSetup(belreNia.userParameterV2)
        }
        // List position equals the type value: 0 normal, 1 dynamic, 2 timer. The spinner's
        // selection logic below depends on this.
        val data = listOf(
            getString(R.string.type_normal) to 0,
            getString(R.string.type_dynamic) to 1,
            getString(R.string.timer) to 2
        )

        val options =
            data.map { (label, type) ->
                PatternTypeOption(
                    label,
                    type
                )
            }

        // ArrayAdapter renders each option through toString, which returns its label.
        val adapter =
            ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                options
            )
        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        binding.respirationSpinner.adapter = adapter

        binding.respirationSpinner.onItemSelectedListener =
            object :
                AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // Items that are not PatternTypeOption end the callback without changing
                    // anything.
                    val selectedOption =
                        parent?.getItemAtPosition(position) as? PatternTypeOption ?: return

                    applyBreathPatternType(belreNia, selectedOption)
                }

                override fun onNothingSelected(
                    parent: AdapterView<*>?
                ) {}
            }

        val currentType =
            belreNia.breathPatternType

        // A stored type 3 has no entry of its own and is shown at the dynamic position 1. Any
        // unknown type falls back to position 0. For example, type 2 selects the timer entry.
        val selectedPosition =
            when (currentType) {
                0 -> 0
                2 -> 2
                1 -> 1
                3 -> 1
                else -> 0
            }
        // Selecting a position makes the spinner call onItemSelected, which applies the type and
        // section visibility for the bound work.
        binding.respirationSpinner.setSelection(selectedPosition)

        // Non-custom works can see their type but cannot change it.
        binding.respirationSpinner.isEnabled =
            belreNia.isCustom
    }

    /**
     * A stored type 3 is shown as the dynamic option, so selecting
     * the dynamic option keeps type 3 instead of assigning 1.
     */
    private fun applyBreathPatternType(work: BelreNia, option: PatternTypeOption) {
        AppUtils.helper.logDebug("type: ${work.breathPatternType}}", "EditCustomBW")
        // A stored type 3 combined with option 1 keeps 3; every other combination takes the
        // option's type. For example, a stored 3 with the normal option becomes 0, and a stored 0
        // with the dynamic option becomes 1.
        if (option.type != 1 || work.breathPatternType != 3) {
            work.breathPatternType = option.type
        }
        AppUtils.helper.logDebug("type: ${work.breathPatternType}}", "EditCustomBW")
        // Type 0 shows the four-phase section, types 1 and 3 show the patterns section, and type 2
        // hides both along with the ball layout. Any other value leaves visibility unchanged.
        when (work.breathPatternType) {
            0 -> {
                binding.breathePatternLinear.visibility = View.VISIBLE
                binding.patternsLinear.visibility = View.GONE
                binding.ballLayout.visibility = View.VISIBLE
            }

            1, 3 -> {
                binding.breathePatternLinear.visibility = View.GONE
                binding.patternsLinear.visibility = View.VISIBLE
                binding.ballLayout.visibility = View.VISIBLE
            }

            2 -> {
                binding.breathePatternLinear.visibility = View.GONE
                binding.patternsLinear.visibility = View.GONE
                binding.ballLayout.visibility = View.GONE
            }
        }
    }

    fun openDynamicSetup(userParameterV2: UserParameterV2) {
        AppUtils.helper.logPatterns("AVANT ENVOI DynamicBelreNiaSetup", userParameterV2.patterns)
        val intent = Intent(this, DynamicBelreNiaSetup::class.java)
        // The patterns are sent as an ArrayList extra. The edited list comes back under the same
        // "patterns" key in onActivityResult with request code 1001.
        intent.putParcelableArrayListExtra("patterns", ArrayList(userParameterV2.patterns))
        startActivityForResult(intent, 1001)
    }

    private fun attachStatusWidget() {
        try {
            // When no banner may be shown, the container is hidden and nothing else is created.
            val showAds = permissionHelper.canShowBanner(this)
            binding.adViewContainer.visibility = if (showAds) View.VISIBLE else View.GONE
            if (!showAds) {
                return
            }
            val adUnitId = viewModel.adUnitId
            val banner = AdBannerView(this, null, adUnitId) { event ->
                viewModel.onAdEvent(event)
            }
            binding.adViewContainer.apply {
                // Any earlier banner is removed first so repeated calls do not stack banners. Any
                // throwable is only logged, and the screen works without a banner.
                removeAllViews()
                addView(banner)
            }
        } catch (e: Throwable) {
            AdLogger.INSTANCE.logBug("EditCustom - ${e.message}")
        }
    }

    /**
     * Spinner item pairing a display label with a pattern type. Equality and hash use both fields,
     * so two options with the same label but different types are distinct.
     */
    class PatternTypeOption(
        private val label: String,
        val type: Int
    ) {

        override fun toString(): String = label

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PatternTypeOption) return false
            return label == other.label && type == other.type
        }

        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + (type.hashCode())
            return result
        }
    }

    companion object

    fun vibrationDurationToLevel(vibrationDuration: Int): Int {
        // The inverse of the seek bar's progress * 50 + 10, using integer division. For example,
        // 160 gives 3, 175 also gives 3 and 10 gives 0.
        return (vibrationDuration - 10) / 50
    }

    fun applyVibrationDuration(vibrationDuration: Long) {
        // The preview vibration plays only while vibration is on, so moving the bar with vibration
        // off only updates the stored value.
        if (viewModel.state.belreNia.userParameterV2.sessionParameters.vibrationOn) {
            AppUtils.helper.vibrateOrFallback(this, vibrationDuration) {}
        }
    }

    /**
     * Formats a duration in milliseconds as seconds with one decimal,
     * dropping a trailing ".0".
     */
    fun formatSeconds(durationMs: Int): String {
        // Locale.US guarantees a "." decimal separator, which removeSuffix(".0") relies on. For
        // example, 4500 gives "4.5", 5000 gives "5", and 4960 rounds to "5.0" and becomes "5".
        return String
            .format(
                Locale.US,
                "%.1f",
                durationMs / 1000.0
            )
            .removeSuffix(".0")
    }

}
