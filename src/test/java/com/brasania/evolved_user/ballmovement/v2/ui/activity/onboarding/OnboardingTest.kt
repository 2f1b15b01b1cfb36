/*
 * Drives the first-run onboarding on Robolectric under the fr qualifier. launch() starts
 * LauncherActivity from the package's launch intent and returns the intent it fires, and the tests
 * build OnboardingActivity from it. run() is the pump every wait goes through, turn by turn, until
 * the screen starts an activity or a condition holds; stepList and editButton wrap it. The first
 * test walks pages f0 to f4 and reads back AppDao and PreferencesStore, while the others open the
 * pattern and voice dialogs and tap a stored image.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.data2.AppDao
import app.dialog2.VoiceSettingsDialog
import app.imageonboarding.ImageAdapter
import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** First-run onboarding, opened by the launcher on a first launch in a promo language. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr")
class OnboardingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the Koin context current at that moment instead of keeping an
     * instance from when the test object was built.
     */
    private val dao get() = GlobalContext.get().get<AppDao>()

    @After
    fun stopKoinOfTheApp() = stopKoin()

    /** Runs the main loop, a frame each turn, until the screen opens another one or until is true. */
    private fun run(screen: Activity, until: () -> Boolean = { false }): Intent? {
        // Wall-clock deadline: with at least 50 ms slept per turn, a wait gets at most 300 turns
        // before failing.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            // Gives pre-draw listeners their turn, as before a frame is drawn, which idling the
            // looper alone does not do.
            screen.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            // Advances the main looper's clock by 50 ms and runs the tasks posted or due in that
            // span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // nextStartedActivity removes the intent it returns and is checked before until, so a
            // started activity ends any wait; stepList and editButton ignore it.
            shadowOf(screen).nextStartedActivity?.let { return it }
            if (until()) return null
        }
        throw AssertionError("the screen did not get there")
    }

    private fun launch(): Intent {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the launcher through create, start and resume; with no condition, run
        // returns only on a started activity.
        return run(Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get())!!
    }

    /** The list of the step the pager shows, once its rows are laid out. */
    private fun stepList(onboarding: FragmentActivity, step: Int): RecyclerView {
        var list: RecyclerView? = null
        run(onboarding) {
            // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so
            // step 3 is found as "f3".
            val view = onboarding.supportFragmentManager.findFragmentByTag("f$step")?.view
            // The wait ends once row 0 has a view holder, meaning the step's list is attached and
            // laid out.
            list = view?.let { findList(it) }
            (list?.findViewHolderForAdapterPosition(0)) != null
        }
        return list!!
    }

    /**
     * Depth first in child order: the first RecyclerView under view, or null.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    private fun tap(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The edit button of the row at position, once the list has scrolled it into view. */
    private fun editButton(onboarding: Activity, list: RecyclerView, position: Int): View {
        // A row off screen has no view holder until the list lays it out after the scroll, hence
        // the wait.
        list.scrollToPosition(position)
        run(onboarding) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.edit_btn)
    }

    @Test
    fun theStepsChoicesBecomeTheFirstBreathWorkOnHomeWithTheEveningReminderAndOnboardingEnds() {
        val intent = launch()
        // The launcher must route this launch to onboarding; its intent is reused so the activity
        // gets the same extras.
        assertEquals(OnboardingActivity::class.java.name, intent.component!!.className)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val viewModel = onboarding.getViewModel<OnBoardingViewModel>()
        val continueButton = onboarding.findViewById<View>(R.id.btn_continue)

        val content = onboarding.findViewById<View>(android.R.id.content)
        // Breath work: the second one in the list. The step has no description, so its rows are checked.
        val breathWorks = stepList(onboarding, 0)
        (0 until breathWorks.childCount).forEach { assertScreenReadable(breathWorks.getChildAt(it)) }
        tap(breathWorks, 1)
        // Index 1 in the view model matches row 1 only while the list keeps breathWorks' order.
        val chosen = viewModel.breathWorks[1]
        continueButton.performClick()
        // Duration: one minute.
        tap(stepList(onboarding, 1), 0)
        assertScreenReadable(content)
        continueButton.performClick()
        // Voice or sound: the one that is not on.
        val voiceWasOn = chosen.userParameterV2.soundParameter.voiceOn
        tap(stepList(onboarding, 2), 1)
        assertScreenReadable(content)
        continueButton.performClick()
        // Image.
        val images = stepList(onboarding, 3)
        val image = (images.adapter as ImageAdapter).items[1].imageItem.id
        tap(images, 1)
        // Waits until every attached row shows a drawable, so the readability check sees loaded
        // images.
        run(onboarding) { (0 until images.childCount).all { images.getChildAt(it).findViewById<ImageView>(R.id.breath_work_list_iv).drawable != null } }
        assertScreenReadable(content, R.id.crossFader)
        continueButton.performClick()
        // Premium: close.
        run(onboarding) { onboarding.supportFragmentManager.findFragmentByTag("f4")?.view != null }
        assertScreenReadable(content)
        onboarding.findViewById<View>(R.id.btnClose).performClick()
        val next = run(onboarding)!!

        assertEquals(Main2Activity::class.java.name, next.component!!.className)
        assertEquals("on_boarding", next.getStringExtra("from_screen"))
        runBlocking(Dispatchers.IO) {
            val first = dao.getAllBreathWorks().filter { it.isSelected }.first()
            assertEquals(chosen.id, first.id)
            // Row 0 of the duration step, one minute, is stored as a 60 second cycle.
            assertEquals(60, first.userParameterV2.sessionParameters.cycleInSec)
            assertEquals(!voiceWasOn, first.userParameterV2.soundParameter.voiceOn)
            assertEquals(image, first.imageID)
            assertTrue(dao.getAlarm(100000L)!!.isActive)
        }
        // The flag must read true afterwards; its default false makes a missing key fail.
        assertTrue(GlobalContext.get().get<PreferencesStore>().getBoolean("global", "dfopzrd34s", false))
        // A second launch now goes straight to Main2Activity.
        assertEquals(Main2Activity::class.java.name, launch().component!!.className)
    }

    @Test
    fun thePatternSetupAndTheVoiceSettingsCanBeReadAndUsed() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, launch()).setup().get()

        // The personalised breath work's edit button opens its pattern setup.
        val works = onboarding.getViewModel<OnBoardingViewModel>().breathWorks
        // If no work is custom the index is -1, no holder appears and the wait fails after 15
        // seconds.
        editButton(onboarding, stepList(onboarding, 0), works.indexOfFirst { it.isCustom }).performClick()
        var pattern: DialogFragment? = null
        // The dialog counts as ready once its inhale bar has a nonzero height.
        run(onboarding) {
            pattern = onboarding.supportFragmentManager.findFragmentByTag("fullScreenDialogPattern") as? DialogFragment
            pattern?.view?.findViewById<View>(R.id.inspiSeekBar)?.height?.let { it > 0 } == true
        }
        assertScreenReadable(pattern!!.requireView())
        // The first hold bar sets the hold after breathing in (phase type 3) and says so.
        val hold1 = pattern!!.requireView().findViewById<SeekBar>(R.id.hold1SeekBar)
        val label = pattern!!.requireView().findViewById<TextView>(R.id.hold1TV)
        val name = label.text.toString().substringBefore(':')
        // Each step of the bar is 500 ms: a bar at 2 moves to 3 and the phase must then last 1500
        // ms.
        val progress = hold1.progress + 1
        // Setting progress in code still reaches the bar's change listener; the check below
        // expects the custom work's first pattern updated at once.
        hold1.progress = progress
        val phases = works.first { it.isCustom }.userParameterV2.patterns[0].phases
        assertEquals(progress * 500L, phases.first { it.type == 3 }.duration)
        assertEquals(name, label.text.toString().substringBefore(':'))
        pattern!!.requireView().findViewById<View>(R.id.okBTN).performClick()

        onboarding.findViewById<View>(R.id.btn_continue).performClick()
        tap(stepList(onboarding, 1), 0)
        onboarding.findViewById<View>(R.id.btn_continue).performClick()

        // The voice row's edit button opens the voice settings.
        val instructions = stepList(onboarding, 2)
        // Tries each row's edit button until one opens a VoiceSettingsDialog, dismissing any other
        // dialog so the next row's becomes the latest.
        for (position in 0 until instructions.adapter!!.itemCount) {
            editButton(onboarding, instructions, position).performClick()
            if (ShadowDialog.getLatestDialog() is VoiceSettingsDialog) break
            ShadowDialog.getLatestDialog().dismiss()
        }
        val voices = ShadowDialog.getLatestDialog() as VoiceSettingsDialog
        run(onboarding) { voices.findViewById<RecyclerView>(R.id.voiceRV).childCount > 0 }
        assertScreenReadable(voices.findViewById(android.R.id.content))
    }

    @Test
    fun aStoredImageThatIsNotBundledReachesItsDisplayStateWhenTapped() {
        // Images stored from the server; with more than 40 images in all, the image step lists the free ones.
        runBlocking(Dispatchers.IO) { (1..9).forEach { dao.insertOrUpdateImageItem(ImageItem("r$it", "a", "m", isFree = true)) } }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, launch()).setup().get()
        val continueButton = onboarding.findViewById<View>(R.id.btn_continue)
        // Rows 1, 0 and 1 of steps 0, 1 and 2, each followed by continue, bring the pager to the
        // image step.
        listOf(1, 0, 1).forEachIndexed { step, row -> tap(stepList(onboarding, step), row); continueButton.performClick() }

        val images = stepList(onboarding, 3)
        // -1 if the image step does not list "r1"; the wait below would then fail.
        val stored = (images.adapter as ImageAdapter).items.indexOfFirst { it.imageItem.id == "r1" }
        images.scrollToPosition(stored)
        run(onboarding) { images.findViewHolderForAdapterPosition(stored) != null }
        val loader = onboarding.supportFragmentManager.findFragmentByTag("f3")!!.requireView().findViewById<View>(R.id.loader)
        assertEquals(View.VISIBLE, loader.visibility)
        tap(images, stored)
        // Its artwork address cannot be loaded, so the step shows the error state: the loader goes.
        run(onboarding) { loader.visibility == View.GONE }
    }
}
