package com.brasania.evolved_user.ballmovement.editor

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.VoiceSettingsDialog
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnBoardingViewModel
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The pattern setup and the voice settings that onboarding opens on a first launch in a promo language, read as a user reads them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr")
class EditorLayoutTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /** The list of the step the pager shows, once its rows are laid out. */
    private fun stepList(onboarding: FragmentActivity, step: Int): RecyclerView {
        var list: RecyclerView? = null
        runMainLoopUntil("onboarding showed no step $step") {
            onboarding.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            list = onboarding.supportFragmentManager.findFragmentByTag("f$step")?.view?.let(::findList)
            list?.findViewHolderForAdapterPosition(0) != null
        }
        return list!!
    }

    /** The edit button of the row at position, once the list has scrolled it into view. */
    private fun RecyclerView.editButton(position: Int): View {
        scrollToPosition(position)
        runMainLoopUntil("the list showed no row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.edit_btn)
    }

    @Test
    fun thePatternSetupAndTheVoiceSettingsCanBeReadAndUsed() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: Intent? = null
        runMainLoopUntil("the launcher opened no onboarding") {
            launcher.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            next = shadowOf(launcher).nextStartedActivity
            next != null
        }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get()

        // The personalised breath work's edit button opens its pattern setup.
        val works = onboarding.getViewModel<OnBoardingViewModel>().breathWorks
        stepList(onboarding, 0).editButton(works.indexOfFirst { it.isCustom }).performClick()
        var pattern: DialogFragment? = null
        runMainLoopUntil("no pattern setup opened") {
            pattern = onboarding.supportFragmentManager.findFragmentByTag("fullScreenDialogPattern") as? DialogFragment
            pattern?.view?.findViewById<View>(R.id.inspiSeekBar)?.height?.let { it > 0 } == true
        }
        assertScreenReadable(pattern!!.requireView())
        pattern!!.requireView().findViewById<View>(R.id.okBTN).performClick()

        onboarding.findViewById<View>(R.id.btn_continue).performClick()
        stepList(onboarding, 1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        onboarding.findViewById<View>(R.id.btn_continue).performClick()

        // The voice row's edit button opens the voice settings.
        val instructions = stepList(onboarding, 2)
        for (position in 0 until instructions.adapter!!.itemCount) {
            instructions.editButton(position).performClick()
            if (ShadowDialog.getLatestDialog() is VoiceSettingsDialog) break
            ShadowDialog.getLatestDialog().dismiss()
        }
        val voices = ShadowDialog.getLatestDialog() as VoiceSettingsDialog
        runMainLoopUntil("the voice settings listed no voice") { voices.findViewById<RecyclerView>(R.id.voiceRV).childCount > 0 }
        assertScreenReadable(voices.findViewById(android.R.id.content))
    }
}
