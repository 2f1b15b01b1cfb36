/*
 * Holds the screen state for the onboarding duration step as LiveData, starting from defaultState
 * (Loading unless another is passed) and switching to DisplayedState once the fragment hands over
 * its argument. It also turns second counts into display text and logs a duration-choice analytics
 * event when it is created.
 */
package app.onboarding.duration

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data2.AppDao
import app.events.AppUtils
import app.events.CustomerAnalytics
import app.events.SingleLiveEvent
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.activity.onboarding.OnboardingUiModel.BelreNiaDurationUiModel as BelreNiaDurationUIModel

class BelreNiaViewModel(
    private val application: Application,
    private val roomDatabaseRepository: AppDao,
    onBoardingTracking: CustomerAnalytics,
    defaultState: DisplayState = DisplayState.Loading.INSTANCE
): ViewModel() {

    private val _state = MutableLiveData(defaultState)
    val state: LiveData<DisplayState> get() = _state
    val events = SingleLiveEvent<BelreNiaEvent>()

    init {
        // Runs in init, so the event is logged once per ViewModel instance, not on each render.
        onBoardingTracking.logDurationChoice()
    }

    fun formatDuration(durationInSec: Int): String {
        val time = AppUtils.toMinutesAndSeconds(durationInSec)
        return application.getString(R.string.format_minutes_short, time.first, time.second)
    }

    fun setInitialData(data: BelreNiaDurationUIModel?) {
        // The data must not be null, because the cast to the non-null type throws on null.
        _state.value = DisplayState.DisplayedState(data as BelreNiaDurationUIModel)
    }


}
