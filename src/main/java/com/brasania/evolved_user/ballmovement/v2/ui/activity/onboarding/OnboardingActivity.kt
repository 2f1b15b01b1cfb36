package com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bralador.TalvaTorFragment as BreathWorkStepFragment
import app.imageonboarding.ImagePickerFragment
import app.onboarding.TalvaTorFragment as VoiceOrSoundStepFragment
import app.onboarding.duration.TalvaTorFragment as DurationStepFragment
import app.ui.binding.OnBoardingActivityBinding
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.talvator.OnUserEventListener
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import org.koin.androidx.viewmodel.ext.android.getViewModel
import talvator.TalvaTorFragment as PremiumStepFragment

/**
 * First-run onboarding, started by LauncherActivity: the five steps of OnBoardingViewModel in
 * order (breath work, duration, voice or sound, image, premium). Each step reports its choice here;
 * the continue button opens the next step, and the premium step's close ends onboarding.
 */
class OnboardingActivity : AppCompatActivity(), OnUserEventListener {

    private lateinit var binding: OnBoardingActivityBinding
    private lateinit var viewModel: OnBoardingViewModel
    private var shownSteps = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnBoardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = getViewModel()
        // Each step is built from the choices made before it, so a step is added only when it is
        // reached and the user cannot swipe ahead.
        binding.onboardViewPager.isUserInputEnabled = false
        binding.onboardViewPager.adapter = StepAdapter()
        // The first step comes with the loaded breath works; continue opens each later one.
        binding.continueButton.setOnClickListener { if (shownSteps > 0) showNextStep() }
        viewModel.stateHolder.observe(this) { onEvent(it) }
        viewModel.init()
    }

    private fun onEvent(event: OnboardingEvent) {
        when (event) {
            is OnboardingEvent.BreathWorksLoaded -> if (shownSteps == 0) showNextStep()
            is OnboardingEvent.ErrorEvent -> viewModel.trackEvent(event.message)
            OnboardingEvent.FinishEvent -> openMain()
        }
    }

    private fun showNextStep() {
        // Every later step is built around the breath work chosen on the first one.
        if (shownSteps >= STEP_COUNT || (shownSteps > 0 && viewModel.selectedBelreNia == null)) return
        shownSteps++
        binding.onboardViewPager.adapter?.notifyItemInserted(shownSteps - 1)
        binding.onboardViewPager.currentItem = shownSteps - 1
        // The last step, premium, ends with its own close button.
        binding.continueButton.visibility = if (shownSteps == STEP_COUNT) View.GONE else View.VISIBLE
    }

    private fun openMain() {
        viewModel.setGlobalFlag()
        startActivity(Intent(this, Main2Activity::class.java).putExtra("from_screen", "on_boarding"))
        finish()
    }

    override fun onBelreNiaSelected(belreNia: BelreNia) {
        viewModel.selectedBelreNia = belreNia
    }

    override fun onSelectionChanged(imageIndex: Int) {
        // The duration step reports the chosen cycle length in seconds.
        viewModel.selectedBelreNia?.userParameterV2?.sessionParameters?.cycleInSec = imageIndex
    }

    override fun onImageSelected(imageItem: ImageItem) {
        viewModel.selectedBelreNia?.imageID = imageItem.id
    }

    override fun onDismiss() {
        viewModel.resaveSelectedBelreNia()
        viewModel.initEveningReminder()
    }

    private inner class StepAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = shownSteps

        override fun createFragment(position: Int): Fragment {
            val data = viewModel.getStepData(position)
            return when (position) {
                0 -> BreathWorkStepFragment.newInstance(data)
                1 -> DurationStepFragment.newInstance(data)
                2 -> VoiceOrSoundStepFragment.newInstance(data)
                3 -> ImagePickerFragment.newInstance(data)
                else -> PremiumStepFragment.newInstance(data)
            }
        }
    }

    companion object {
        const val STEP_COUNT = 5
    }
}
