/*
 * Drives the breath-work editor in Robolectric, reaching it either from the catalog's add button
 * or from a Home row's edit button. Values go in through its `EditText` fields, dialogs and a
 * pattern setup activity, and every check reads the saved custom breath work back from Room. Each
 * test starts the app first, so the default works are stored. Tests then wait for saves, since the
 * editor stores on back, on play and on each dialog choice. `custom()` expects exactly one custom
 * work, so each test creates only one.
 */
package com.brasania.evolved_user.ballmovement.editor

import com.brasania.evolved_user.ballmovement.start.semanticsNodes
import com.brasania.evolved_user.ballmovement.start.text
import com.brasania.evolved_user.ballmovement.start.click
import com.brasania.evolved_user.ballmovement.start.startAppFromLauncher
import com.brasania.evolved_user.ballmovement.start.assertScreenReadable

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import app.bralavio.BelreNiaUiModel
import app.colorpicker.ColorPalette
import app.content.EndSounds
import app.content.SoundMapper
import app.data2.AppDao
import app.ui.model.SoundChoiceUIModel
import app.voices.VoiceCatalog
import app.voices.VoiceMapperKt
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.EndSoundRepository
import com.brasania.evolved_user.ballmovement.v2.ui.activity.breathworkcatalog.BelreNiaCatalogActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.custombreathwork.EditCustomBelreNiaActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.DynamicBelreNiaSetup
import com.brasania.evolved_user.ballmovement.v2.ui.activity.mainactivity.MainActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The breath-work editor, opened as the catalog's add button and Home's edit button open it; what it saves is read back from Room. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao get() = GlobalContext.get().get<AppDao>()
    /**
     * Runs the suspend DAO read on IO and blocks until the rows come back.
     */
    private fun works() = runBlocking(Dispatchers.IO) { dao.getAllBreathWorks() }
    /**
     * `single` fails when there are no custom rows or more than one, so each test must create
     * exactly one custom work.
     */
    private fun custom() = works().single { it.isCustom }

    @After
    fun stop() = stopKoin()

    /**
     * Collects the Compose semantics nodes under `root`, such as an activity's decor view or a
     * dialog's window.
     */
    private fun nodes(root: View) = semanticsNodes(root)

    /**
     * Joins every content description on the node; the result is null when the node has none.
     */
    private fun SemanticsNode.label() = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
    /**
     * Sets the text through the node's `SetText` action, as a keyboard would; `!!` requires the
     * node to be a text field.
     */
    private fun SemanticsNode.type(text: String) = config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    /** Starts the app from its launcher until the default breath works are stored; returns the Home intent it started. */
    private fun startApp(): Intent {
        // The launcher helper stores the default works before it returns.
        return startAppFromLauncher()
    }

    /** Opens the editor from the catalog's add button (a new custom breath work). */
    private fun newFromCatalog(): EditCustomBelreNiaActivity {
        // Built with a bare intent, as Home starts it.
        val catalog = Robolectric.buildActivity(BelreNiaCatalogActivity::class.java, Intent(app, BelreNiaCatalogActivity::class.java)).setup().get()
        // "Relaxation" is a default work's name; once it shows, the catalog has loaded.
        runMainLoopUntil("the catalog showed no breath works") { nodes(catalog.window.decorView).any { it.text() == "Relaxation" } }
        // The add button: the last clickable node without a text (after the cards and the title bar).
        nodes(catalog.window.decorView).last { it.config.contains(SemanticsActions.OnClick) && it.text() == null }.click()
        var next: Intent? = null
        // The started intent is polled until it appears and is kept, since it may not exist right
        // after the click.
        runMainLoopUntil("the catalog opened no editor") { next = shadowOf(catalog).nextStartedActivity; next != null }
        return shown(next!!)
    }

    /** Opens Home from the launcher's intent and the editor from the edit button of the row named name. */
    private fun editFromHome(homeIntent: Intent, name: String): EditCustomBelreNiaActivity {
        // Built from the launcher's Home intent, so Home sees the same extras it would at start.
        val main2 = Robolectric.buildActivity(Main2Activity::class.java, homeIntent).setup().get()
        val list = main2.findViewById<RecyclerView>(R.id.belreNiaRV)
        var row: View? = null
        runMainLoopUntil("Home showed no row named $name") {
            // Forces a pre-draw pass so the `RecyclerView` lays out its rows between polls.
            main2.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            // Only rows attached as children are searched, so the row named `name` must be in the
            // laid-out part of the list.
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.breath_work_list_tv)?.text == name }
            row != null
        }
        row!!.findViewById<View>(R.id.editBelreNiaTV).performClick()
        var next: Intent? = null
        runMainLoopUntil("Home opened no editor") { next = shadowOf(main2).nextStartedActivity; next != null }
        return shown(next!!)
    }

    private fun shown(intent: Intent): EditCustomBelreNiaActivity {
        // Fails early if the tap opened some other screen.
        assertEquals(EditCustomBelreNiaActivity::class.java.name, intent.component!!.className)
        val editor = Robolectric.buildActivity(EditCustomBelreNiaActivity::class.java, intent).setup().get()
        // A filled name field shows that the editor has loaded the breath work it was given.
        runMainLoopUntil("the editor showed no breath work") { editor.findViewById<EditText>(R.id.belreNiaNameET).text.isNotEmpty() }
        return editor
    }

    private fun EditCustomBelreNiaActivity.enter(name: String, phases: List<String>, minutes: String, seconds: String) {
        findViewById<EditText>(R.id.belreNiaNameET).setText(name)
        // `zip` stops at the shorter list, so an empty list leaves every phase field as it was.
        editTexts.zip(phases).forEach { (field, value) -> field.setText(value) }
        findViewById<EditText>(R.id.minutesInput).setText(minutes)
        findViewById<EditText>(R.id.secondsInput).setText(seconds)
    }

    private fun EditCustomBelreNiaActivity.back() {
        // Backing out is what saves the editor's values in these tests.
        onBackPressedDispatcher.onBackPressed()
        runMainLoopUntil("the editor did not close") { isFinishing }
    }

    /**
     * Maps each phase type to its duration in milliseconds; `single()` requires exactly one
     * pattern.
     */
    private fun BelreNia.phases() = userParameterV2.patterns.single().phases.associate { it.type to it.duration }

    @Test
    fun aNewCustomBreathWorkIsSavedWithTheValuesEntered() {
        startApp()
        val editor = newFromCatalog()
        assertScreenReadable(editor.findViewById(android.R.id.content))
        // Phase fields take seconds and may hold decimals; the cycle is 2 minutes and 30 seconds.
        editor.enter("Morning", listOf("4", "2", "6.5", "1"), "2", "30")
        editor.back()

        runMainLoopUntil("the entered values were not saved") { custom().name == "Morning" }
        val saved = custom()
        // Each value is multiplied by 1000: "6.5" becomes 6500. The four fields in order give
        // types 1, 3, 2 and 4.
        assertEquals(mapOf(1 to 4000L, 3 to 2000L, 2 to 6500L, 4 to 1000L), saved.phases())
        // 2 × 60 + 30 = 150 seconds.
        assertEquals(150, saved.userParameterV2.sessionParameters.cycleInSec)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
    }

    @Test
    fun anExistingBreathWorkEditedFromHomeKeepsItsNewDurationsAndOptions() {
        val home = startApp()
        // Creates "Evening" with its default phases and a 3-minute cycle, so there is a row for
        // Home to list.
        newFromCatalog().apply { enter("Evening", emptyList(), "3", "0") }.back()
        runMainLoopUntil("the new breath work was not saved") { custom().name == "Evening" }
        // Snapshot of the options, so the toggles below can be checked as flips whatever their
        // defaults are.
        val before = custom().userParameterV2

        val editor = editFromHome(home, "Evening")
        // 1 minute and 10 seconds gives the 70 awaited below; "0" phases are stored as 0 ms.
        editor.enter("Evening", listOf("3", "0", "5", "0"), "1", "10")
        editor.findViewById<View>(R.id.musicCheckBox).performClick()
        editor.findViewById<View>(R.id.vibrCheckBox).performClick()
        editor.back()

        // The save happens off the test thread, so the cycle length is awaited before anything
        // else is read.
        runMainLoopUntil("the changed cycle length was not saved") { custom().userParameterV2.sessionParameters.cycleInSec == 70 }
        val saved = custom()
        assertEquals(mapOf(1 to 3000L, 3 to 0L, 2 to 5000L, 4 to 0L), saved.phases())
        assertEquals(!before.soundParameter.musicOn, saved.userParameterV2.soundParameter.musicOn)
        assertEquals(!before.sessionParameters.vibrationOn, saved.userParameterV2.sessionParameters.vibrationOn)
    }

    @Test
    fun aPatternProgramIsAddedToEditedAndDeletedFromInItsSetupAndSavedByTheEditor() {
        startApp()
        val editor = newFromCatalog()
        // Index 1 of the respiration spinner makes the patterns row appear; the saved type is then
        // expected to be 1.
        editor.findViewById<Spinner>(R.id.respirationSpinner).setSelection(1)
        // It must be shown and laid out before the readability check and the click make sense.
        runMainLoopUntil("the patterns row did not show") { editor.findViewById<View>(R.id.patternsLinear).let { it.isShown && !it.isLayoutRequested } }
        assertScreenReadable(editor.findViewById(android.R.id.content))
        editor.findViewById<View>(R.id.patternsLinear).performClick()
        // The editor starts the setup for a result, so the request keeps the intent needed to
        // return that result.
        val request = shadowOf(editor).nextStartedActivityForResult
        assertEquals(DynamicBelreNiaSetup::class.java.name, request.intent.component!!.className)

        val setup = Robolectric.buildActivity(DynamicBelreNiaSetup::class.java, request.intent).setup().get()
        // Pattern rows are the clickable nodes that carry text.
        fun rows() = nodes(setup.window.decorView).filter { it.config.contains(SemanticsActions.OnClick) && it.text() != null }
        runMainLoopUntil("the setup showed no add button") { nodes(setup.window.decorView).any { it.label() == app.getString(R.string.add_desc) } }
        // Baseline count, since the setup may open with patterns already in place.
        val count = rows().size
        repeat(2) { nodes(setup.window.decorView).first { it.label() == app.getString(R.string.add_desc) }.click() }
        runMainLoopUntil("the add button added no patterns") { rows().size == count + 2 }
        // The delete buttons follow the rows, so index `count` deletes the first of the two
        // patterns just added.
        nodes(setup.window.decorView).filter { it.label() == "Supprimer" }[count].click()
        runMainLoopUntil("the delete button removed no pattern") { rows().size == count + 1 }

        // The remaining added pattern, now the last row.
        rows().last().click()
        runMainLoopUntil("no pattern dialog opened") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog is ready once its five text fields exist.
        runMainLoopUntil("the pattern dialog showed no fields") { nodes(dialog).count { it.config.contains(SemanticsActions.SetText) } == 5 }
        // Only the first two fields are used: repetitions, then breathe-in seconds.
        val (repetitions, breatheIn) = nodes(dialog).filter { it.config.contains(SemanticsActions.SetText) }
        repetitions.type("3")
        breatheIn.type("4")
        nodes(dialog).first { it.text() == "OK" }.click()
        runMainLoopUntil("the dialog did not close") { ShadowDialog.getLatestDialog()?.isShowing != true }
        nodes(setup.window.decorView).first { it.label() == app.getString(R.string.back) }.click()
        runMainLoopUntil("the setup did not return") { setup.isFinishing }

        // Hands the setup's result code and data to the editor, as the system would for
        // `startActivityForResult`.
        shadowOf(editor).receiveResult(request.intent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
        // The returned patterns are stored as soon as the result arrives, before the editor is
        // closed.
        runMainLoopUntil("the returned patterns were not saved") { custom().userParameterV2.patterns.size == count + 1 }
        editor.back()
        runMainLoopUntil("the dynamic type was not saved") { custom().breathPatternType == 1 }
        val added = custom().userParameterV2.patterns.last()
        assertEquals(3, added.count)
        // Breathe-in "4" is stored as 4000 ms under type 1.
        assertEquals(mapOf(1 to 4000L, 3 to 0L, 2 to 5000L, 4 to 0L), added.phases.associate { it.type to it.duration })
    }

    /** The code refuses neither: an empty name is stored as it is; a cycle under 30 s becomes 60 s with an error toast. */
    @Test
    fun anEmptyNameIsKeptAndATooShortCycleBecomesOneMinute() {
        startApp()
        val editor = newFromCatalog()
        // 0 minutes and 20 seconds gives a 20-second cycle, below the 30-second minimum.
        editor.enter("", emptyList(), "0", "20")
        editor.back()

        assertEquals(true, ShadowToast.showedToast(app.getString(R.string.error_message)))
        runMainLoopUntil("the empty name was not saved") { custom().name == "" }
        // The short cycle was replaced by 60 seconds rather than refused.
        assertEquals(60, custom().userParameterV2.sessionParameters.cycleInSec)
    }

    @Test
    fun playSavesTheBreathWorkAndOpensItsSession() {
        startApp()
        val editor = newFromCatalog()
        editor.enter("Noon", emptyList(), "4", "0")
        // Play saves without a back press.
        editor.findViewById<View>(R.id.playBelreNiaFAB).performClick()

        var next: Intent? = null
        runMainLoopUntil("play opened no session") { next = shadowOf(editor).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals("Noon", next!!.getParcelableExtra<BelreNiaUiModel>("fbwl2311")!!.belreNia.name)
        // 4 minutes is stored as 240 seconds by the time the session starts.
        assertEquals(240, custom().userParameterV2.sessionParameters.cycleInSec)
    }

    /**
     * Depth-first search that returns the first `EditText` at or below this view, or null if there
     * is none.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).editText() } }

    /** Taps the row at index of the list in the latest dialog (or the view viewId in it) once it is laid out, the dialog checked as read first if asked. */
    private fun tapDialogRow(listId: Int, index: Int, viewId: Int = View.NO_ID, readable: Boolean = false) {
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(listId)
        // Waits until the list has laid out more than `index` rows, so `getChildAt(index)` exists.
        runMainLoopUntil("the dialog list showed no row $index") { list.childCount > index }
        if (readable) assertScreenReadable(ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
        // `findViewById(View.NO_ID)` returns null, so with no `viewId` the row itself is tapped.
        list.getChildAt(index).let { it.findViewById<View>(viewId) ?: it }.performClick()
    }

    /** The small dialogs: notes (InputDialog), ball colour (ColorPickerDialog) and voice (SoundChoiceDialog) each store the choice. */
    @Test
    fun theNotesColourAndVoiceDialogsStoreTheirChoice() {
        startApp()
        val editor = newFromCatalog()
        // The earlier options, used to pick a colour and a voice that differ from the current ones
        // so a change can be seen.
        val before = custom().userParameterV2

        editor.findViewById<View>(R.id.notesInput).performClick()
        // The notes dialog is a platform `AlertDialog` holding one text field.
        val notes = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        notes.window!!.decorView.editText()!!.setText("Slow exhale")
        notes.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runMainLoopUntil("the notes were not stored") { custom().belreNiaNotes?.content == "Slow exhale" }

        val colours = ColorPalette.INSTANCE.loadBallColors(editor).map { it as Int }
        // The first palette colour that differs from the current ball colour; if all were equal,
        // the index would be -1 and the tap would fail.
        val colour = colours.indexOfFirst { it != before.ballParameter.ballColor }
        editor.findViewById<View>(R.id.ballColorBtn).performClick()
        tapDialogRow(R.id.recyclerViewColors, colour, R.id.colorView, readable = true)
        runMainLoopUntil("the ball colour was not stored") { custom().userParameterV2.ballParameter.ballColor == colours[colour] }

        // Built in the same order as the voice dialog's list, so an index here matches a row
        // there.
        val voices = VoiceMapperKt.toListItems(VoiceCatalog().voices)
        val voice = voices.indexOfFirst { it.id != before.soundParameter.selectedVoiceID }
        editor.findViewById<View>(R.id.voiceSettingsButton).performClick()
        tapDialogRow(R.id.voiceRV, voice)
        // The dialog is closed before the stored voice is awaited.
        ShadowDialog.getLatestDialog().dismiss()
        runMainLoopUntil("the voice was not stored") { custom().userParameterV2.soundParameter.selectedVoiceID == voices[voice].id }
    }

    /** The design dialog's text colour turns custom design on; the end-sound dialog's pick is the app's end sound. */
    @Test
    fun theDesignAndEndSoundDialogsStoreTheirChoice() {
        startApp()
        val editor = newFromCatalog()

        editor.findViewById<View>(R.id.customDesignLayout).performClick()
        val design = ShadowDialog.getLatestDialog()
        // A height above 0 shows the dialog has been laid out, which the readability check needs.
        runMainLoopUntil("the design dialog was not laid out") { design.findViewById<View>(android.R.id.content).height > 0 }
        // Left out: the preview picture behind the ball and name it previews; the text colours, plain colour swatches;
        // the font samples, as wide as their text, which this host does not measure.
        assertScreenReadable(design.findViewById(android.R.id.content), R.id.imageView, R.id.colorsScrollView, R.id.fontFamilyScrollView)
        // The second swatch in the colour strip.
        val swatch = design.findViewById<ViewGroup>(R.id.colorsContainer).getChildAt(1)
        swatch.performClick()
        design.findViewById<View>(R.id.continueBTN).performClick()
        // Masking with 0xFFFFFF drops the alpha before formatting: 0xFF336699 becomes "#336699",
        // the form stored as `textColor`.
        val textColour = String.format("#%06X", 0xFFFFFF and (swatch.background as ColorDrawable).color)
        runMainLoopUntil("the design was not stored") { custom().userParameterV2.let { it.isCustomDesign && it.design.textColor == textColour } }

        // End sounds are stored app-wide in this repository, not in the breath work.
        val endSounds = GlobalContext.get().get<EndSoundRepository>()
        val sounds = SoundMapper.toSoundChoiceModels(EndSounds.INSTANCE.sounds, editor) as List<SoundChoiceUIModel>
        // The first sound whose id differs from the current end sound, so the change is
        // observable.
        val sound = sounds.indexOfFirst { it.id != endSounds.getEndSoundDataModel().id }
        editor.findViewById<View>(R.id.endSoundAccessButton).performClick()
        tapDialogRow(R.id.voiceRV, sound)
        ShadowDialog.getLatestDialog().dismiss()
        runMainLoopUntil("the end sound was not stored") { endSounds.getEndSoundDataModel().id == sounds[sound].id }
    }
}
