/*
 * Holds the editable state of one affirmation reminder for a screen. loadReminder reads the first
 * stored reminder into currentReminder and publishes it. The increment, decrement and toggle
 * methods change a reminder that is passed in and republish it as a DisplayedState. saveReminder
 * writes currentReminder back, then schedules or cancels the reminder work. Failures are logged as
 * analytics events and shown once as a toast event, not through the state.
 */
package affirmations2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.affirmations.AffirmationReminderStore
import app.analytics2.PeriodEventLogger
import app.content.ScreenFlagTracker
import app.data2.PreferencesStore
import app.events.SingleLiveEvent
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.PositiveAffirmationReminder
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils.WorkCancelManager
import kotlinx.coroutines.launch

class AffirmationReminderViewModel(
    private val sharedPreferencesRepository: PreferencesStore,
    private val affirmationsCategoryRepository: AffirmationReminderStore,
    private val application: Application,
    private val affirmationsSetupUseCase: WorkCancelManager,
    track: ScreenFlagTracker,
    defaultState: ReminderState = ReminderState.IdleState.INSTANCE,
) : ViewModel() {

    /**
     * Starts at defaultState, which is idle unless the caller passes another; each accepted change
     * replaces it with a new DisplayedState wrapping the same reminder object.
     */
    private val _state = MutableLiveData<ReminderState>(defaultState)
    private val events = SingleLiveEvent<DisplayLimits>()

    /**
     * Set only by loadReminder; saveReminder does nothing while it is null.
     */
    private var currentReminder: FirestoreResult? = null

    init {
        track.markFeatureTipSeen()
    }

    /**
     * Logs the message under the "bug" event for Affirmations and posts a generic localized error
     * toast, leaving the state unchanged.
     */
    private fun onError(message: String) {
        val eventLogger = PeriodEventLogger()
        eventLogger.logPeriodEvent("bug", "Affirmations", message)
        events.value = DisplayLimits.ShowToast(
            application.getString(R.string.error_message)
        )
    }

    /**
     * Accepts hours 0 through 24 inclusive and silently drops any other result without a state
     * update; for example, hour 24 plus 1 gives 25, which is ignored.
     */
    fun updateEndHour(reminder: PositiveAffirmationReminder, delta: Int) {
        val newHour = reminder.endTime.hour + delta
        if (newHour in 0..24) {
            reminder.endTime.hour = newHour
            _state.value = ReminderState.DisplayedState(FirestoreResult(reminder))
        }
    }

    /**
     * Keeps the count between 1 and 30: 30 plus 1 and 1 minus 1 are both ignored, and a delta of
     * zero matches neither branch, so nothing changes.
     */
    fun updateNumberOfReminders(reminder: PositiveAffirmationReminder, delta: Int) {
        val newCount = reminder.numberOfReminders + delta
        if ((delta > 0 && newCount <= 30) || (delta < 0 && newCount >= 1)) {
            reminder.numberOfReminders = newCount
            _state.value = ReminderState.DisplayedState(FirestoreResult(reminder))
        }
    }

    /**
     * Uses the same 0 to 24 rule as updateEndHour; the start hour and end hour are checked
     * separately, not against each other.
     */
    fun updateStartHour(reminder: PositiveAffirmationReminder, delta: Int) {
        val newHour = reminder.startTime.hour + delta
        if (newHour in 0..24) {
            reminder.startTime.hour = newHour
            _state.value = ReminderState.DisplayedState(FirestoreResult(reminder))
        }
    }

    fun decrementEndHour(reminder: PositiveAffirmationReminder) = updateEndHour(reminder, -1)

    fun decrementNumberOfReminders(reminder: PositiveAffirmationReminder) = updateNumberOfReminders(reminder, -1)

    fun decrementStartHour(reminder: PositiveAffirmationReminder) = updateStartHour(reminder, -1)

    fun getEvents(): SingleLiveEvent<DisplayLimits> = events

    fun getState(): LiveData<ReminderState> = _state

    fun incrementEndHour(reminder: PositiveAffirmationReminder) = updateEndHour(reminder, 1)

    fun incrementNumberOfReminders(reminder: PositiveAffirmationReminder) = updateNumberOfReminders(reminder, 1)

    fun incrementStartHour(reminder: PositiveAffirmationReminder) = updateStartHour(reminder, 1)

    /**
     * An empty list from the store returns early through onError, leaving both currentReminder and
     * the state as they were.
     */
    fun loadReminder() {
        val reminder = affirmationsCategoryRepository
            .loadReminders()
            .firstOrNull()
            ?: return onError("missing categories")

        currentReminder = FirestoreResult(reminder)
        _state.value = ReminderState.DisplayedState(currentReminder!!)
    }

    fun saveReminder() {
        // The launched coroutine has no work; saving happens synchronously below.
        viewModelScope.launch {
        }
        // The reminder is stored first; then an enabled reminder goes to the setup manager with
        // true, while a disabled one has its scheduled work cancelled.
        currentReminder?.let {
            affirmationsCategoryRepository.saveReminder(it.reminder)
            if (it.reminder.enabled) affirmationsSetupUseCase.disableAffirmations(true)
            else affirmationsCategoryRepository.cancelWork()
        }
    }

    /**
     * Toggles the day number in daysOfWeek: a day that is present is removed, a missing one is
     * added.
     */
    fun toggleDayOfWeek(reminder: PositiveAffirmationReminder, day: Int) {
        if (day in reminder.daysOfWeek)
            reminder.daysOfWeek.remove(day)
        else
            reminder.daysOfWeek.add(day)

        _state.value = ReminderState.DisplayedState(FirestoreResult(reminder))
    }

    /**
     * Only sets the flag on the object; no new state is published.
     */
    fun setReminderEnabled(reminder: PositiveAffirmationReminder, isEnabled: Boolean) {
        reminder.enabled = isEnabled
    }
}
