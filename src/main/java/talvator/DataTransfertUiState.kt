package talvator

import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel

/** What the premium onboarding step shows: nothing yet, or its plans. */
sealed class DataTransfertUiState {
    object Loading : DataTransfertUiState()
    data class Success(val model: OnboardingUiModel.PremiumUiModel) : DataTransfertUiState()
}
