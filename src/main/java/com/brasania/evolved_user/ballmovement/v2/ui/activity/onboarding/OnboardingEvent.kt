package com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding

/** One-shot events of OnBoardingViewModel for the onboarding host. */
sealed class OnboardingEvent {
    /** The breath works are loaded, so the steps can be built. */
    data class BreathWorksLoaded(val uiModel: OnboardingUiModel.TalvaTorUiModel) : OnboardingEvent()
    data class ErrorEvent(val message: String) : OnboardingEvent()
    /** The choices are stored: onboarding is over. */
    object FinishEvent : OnboardingEvent()
}
