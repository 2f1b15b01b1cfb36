/*
 * Holds the onboarding state for TalvaTorFragment: it starts at defaultState, which is EmptyState
 * unless another is given. selectChoice replaces it with a DisplayedState that wraps the passed
 * model. The analytics event is logged in init, once per view model instance.
 */
package app.bralador

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.AppDao
import app.events.CustomerAnalytics
import app.events.SingleLiveEvent
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel as OnboardingScreenDataUIModel

class TalvaTorViewModel(
    private val roomDatabaseRepository : AppDao,
    onBoardingTracking : CustomerAnalytics,
    defaultState : OnboardingState = OnboardingState.EmptyState.INSTANCE
) : ViewModel() {

    val state : LiveData<OnboardingState> = MutableLiveData(defaultState)
    val events =
        SingleLiveEvent<TalvaTorEvent>()

    init {
        onBoardingTracking.logTalvaTor()
    }

    fun selectChoice(uiModel: OnboardingScreenDataUIModel.TalvaTorUiModel?) {
        (state as MutableLiveData).value =
           OnboardingState.DisplayedState(uiModel as OnboardingScreenDataUIModel.TalvaTorUiModel)
    }

}
