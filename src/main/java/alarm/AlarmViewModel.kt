/*
 * Loads one alarm for the setup screen and then saves it or schedules it, using the injected use
 * cases. loadAlarm must finish before setUpAlarm or insertAlarm, because both read the lateinit
 * alarm that only loadAlarm assigns. All database and scheduler calls run on Dispatchers.IO inside
 * viewModelScope.
 */
package alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmListFactory
import app.alarm.AlarmPermissionChecker
import app.alarm.AlarmScheduler
import app.content.ScreenFlagTracker
import app.events.AppUtils
import alarm2.AdsRepository
import alarm2.DeleteAlarmUseCase
import alarm2.GetAlarmUseCase
import alarm2.SaveAlarmUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlarmViewModel(
    private val insertAlarmUseCase: SaveAlarmUseCase,
    private val getAlarmFromDatabaseUseCase: GetAlarmUseCase,
    private val getAlarmFromDatabaseAndSetItUpUseCase: AdsRepository,
    private val canScheduleExactAlarmUseCase : AlarmPermissionChecker,
    val getFakeAlarmSetUseCase: AlarmListFactory,
    private val cancelAlarmUseCase: AlarmScheduler,
    private val deleteAlarmFromDatabaseUseCase: DeleteAlarmUseCase,
    private val alarmTracker: ScreenFlagTracker
):ViewModel() {

    /**
     * Written only from IO coroutines, so it is updated with postValue rather than setValue;
     * observers read it through getAlarmLiveData.
     */
    private val alarmLiveData = MutableLiveData<Alarm>()

    val getAlarmLiveData : LiveData<Alarm> get() = alarmLiveData

    /**
     * Reading this before loadAlarm's coroutine has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alarm: Alarm

    /**
     * Must be set before loadAlarm runs.
     */
    var alarmId: Long = 0L

    init {
        alarmTracker.trackAlarmSetupPage()
    }

    fun setUpAlarm(onComplete: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO){
            cancelAlarmUseCase.schedule(alarm)
            deleteAlarmFromDatabaseUseCase.deleteAlarm(alarm.alarmId)
            // onComplete runs only after both IO calls have returned, on the main thread, so it
            // may touch views.
            withContext(Dispatchers.Main) {
                onComplete()
            }
        }
    }

    fun loadAlarm() {
        viewModelScope.launch(Dispatchers.IO) {
            // When no stored alarm matches alarmId, the first alarm from createAlarms(1) is used
            // instead.
            alarm = getAlarmFromDatabaseUseCase.getAlarm(alarmId) ?: getFakeAlarmSetUseCase.createAlarms(1)[0]
            alarmLiveData.postValue(alarm)
            AppUtils.logDebug("alarm Days: ${alarm.days}")
        }
    }

    fun insertAlarm() {
        viewModelScope.launch(Dispatchers.IO) {
            // This local alarmId hides the property of the same name. The saved id may be null,
            // and only a non-null id is passed on.
            val  alarmId = insertAlarmUseCase.saveAlarm(alarm)
            AppUtils.logDebug("insert alarm to db , alarmId: [$alarmId]")
            alarmId?.also {
                getAlarmFromDatabaseAndSetItUpUseCase.getAlarmFromDatabaseAndSetItUp(alarmId)
            }
        }
    }

}
