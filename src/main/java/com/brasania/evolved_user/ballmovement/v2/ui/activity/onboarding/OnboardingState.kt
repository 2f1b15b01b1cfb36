package com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding

/** What the onboarding host shows: nothing loaded yet, or the breath-work choice list. */
sealed class OnboardingState {
    object Idle : OnboardingState()
    data class DisplayedState(val uiModel: OnboardingUiModel.TalvaTorUiModel) : OnboardingState()
}
