package alarm.ui

import alarm2.AdsRepository
import alarm2.DeleteAlarmUseCase
import alarm2.GetAllAlarmsUseCase
import alarm2.SaveAlarmUseCase
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmPermissionChecker
import app.alarm.ReminderAlarms
import app.breath.animation.AnimationUIModel
import app.content.ScreenFlagTracker
import app.data2.AppDao
import app.prefs.FeatureAvailability
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.alarm.AlarmScheduler as AlarmCanceller
import app.common.AlarmScheduler

/**
 * The reminders list (AlarmFragment): the stored alarms, switching one on or off, deleting one,
 * and whether a new one may be added.
 */
class MainViewModel(
    private val getAllAlarmsUseCase: GetAllAlarmsUseCase,
    private val saveAlarmUseCase: SaveAlarmUseCase,
    private val alarmScheduler: AlarmScheduler,
    private val adsRepository: AdsRepository,
    private val scheduler: AlarmCanceller,
    private val deleteAlarmUseCase: DeleteAlarmUseCase,
    private val alarmPermissionChecker: AlarmPermissionChecker,
    private val appDao: AppDao,
    private val featureAvailability: FeatureAvailability,
    private val application: Application,
    private val screenFlagTracker: ScreenFlagTracker,
) : ViewModel() {

    private val alarms = MutableLiveData<List<Alarm>>()

    private val events = MutableLiveData<AnimationUIModel>()

    init {
        screenFlagTracker.markAlarmFragmentOpened()
    }

    fun getAlarms(): LiveData<List<Alarm>> = alarms

    fun getEvents(): LiveData<AnimationUIModel> = events

    fun loadAlarms() {
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            alarms.postValue(getAllAlarmsUseCase.getAllAlarms() as List<Alarm>)
        }
    }

    fun reload() = loadAlarms()

    /** Premium users may add alarms freely, others while fewer than REMINDER_COUNT are stored. */
    fun checkPremium(onResult: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val allowed = featureAvailability.isAvailable() || appDao.getAlarmCount() < ReminderAlarms.REMINDER_COUNT
            withContext(Dispatchers.Main) { onResult(allowed) }
        }
    }

    /** Stores the new state; an active alarm is set for its next time, an inactive one cancelled. */
    fun updateActive(position: Int, active: Boolean, alarm: Alarm) {
        alarm.isActive = active
        viewModelScope.launch(Dispatchers.IO) {
            saveAlarmUseCase.saveAlarm(alarm)
            if (active) alarmScheduler.scheduleNext(alarm) else scheduler.schedule(alarm)
        }
    }

    /** Switches a stored alarm on and sets it up (the list asks for notifications meanwhile). */
    fun enableAlarm(alarmId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val alarm = appDao.getAlarm(alarmId) ?: return@launch
            alarm.isActive = true
            saveAlarmUseCase.saveAlarm(alarm)
            adsRepository.getAlarmFromDatabaseAndSetItUp(alarmId)
            alarms.postValue(appDao.getAllAlarms())
        }
    }

    /** Cancels the alarm in AlarmManager, removes it and reloads the list. */
    fun deleteAlarm(alarm: Alarm) {
        viewModelScope.launch(Dispatchers.IO) {
            scheduler.schedule(alarm)
            deleteAlarmUseCase.deleteAlarm(alarm.alarmId)
            alarms.postValue(appDao.getAllAlarms())
        }
    }
}
