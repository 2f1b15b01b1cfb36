/*
 * Backs the settings screen. On creation it reads the notification flag from preferences and the
 * migration state from AffirmationReminderStore on the IO dispatcher, then publishes them as one
 * SettingsStatus. The setters write straight to those stores without reloading status. Restoring
 * defaults rewrites each default BelreNia in the database off the main thread, then passes success
 * and a localized message to the caller's callback on the main thread.
 */
package settings

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.affirmations.AffirmationReminderStore
import app.analytics2.PeriodEventLogger
import app.data2.AppDao
import app.data2.PreferencesStore
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppSettingsViewModel(
    private val sharedPreferencesRepository: PreferencesStore,
    private val affirmationsCategoryRepository: AffirmationReminderStore,
    private val roomDatabaseRepository: AppDao,
    private val getDefaultBelreNiaUseCase: BelreNiaFactory,
    private val application: Application
) : ViewModel() {
    companion object

    var notificationEnabled: Boolean = false

    /**
     * Stays empty until the first load posts a value, so observers receive nothing before that.
     */
    private val statusLive = MutableLiveData<SettingsStatus>()
    val status: LiveData<SettingsStatus> get() = statusLive

    init {
        loadSettings()
    }

    // --- Load notification setting ---
    private fun loadNotificationSetting(): Boolean {
        // Returns false when the flag was never saved; saveBackgroundNotification writes the same
        // group and key.
        return sharedPreferencesRepository.getBoolean(
            "global",
            "backgroundSessionNotification",
            false
        )
    }

    fun updateSettingsMode(toCurrent: Boolean) {
        // true maps to step 1 and false to step 2, and only step 2 also cancels the store's work.
        val newMode = if (toCurrent) 1 else 2
        affirmationsCategoryRepository.setMigrationStep(newMode)
        if (newMode == 2) {
            affirmationsCategoryRepository.cancelWork()
        }
    }

    // --- Save background notification setting ---
    fun saveBackgroundNotification(enabled: Boolean) {
        AppUtils.log("save background state to sp", "SettingsActivity")
        sharedPreferencesRepository.putBoolean(
            "global",
            "backgroundSessionNotification",
            enabled
        )
    }

    // --- Restore default programs ---
    private suspend fun restoreDefaults(): Boolean {
        val defaultBwList =
            getDefaultBelreNiaUseCase.getDefaultBreathWorks()
        // An empty list leaves the database untouched and yields false, which the callback shows
        // as the error message.
        if (defaultBwList.isEmpty()) {
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "critical_2",
                "getDefaultBelreNiaUseCase list empty in app init helper"
            )
            return false
        }
        // Items are written one at a time, so an exception partway through leaves the earlier
        // items updated.
        for (belreNia in defaultBwList) {
            roomDatabaseRepository.updateBelreNia(belreNia)
        }
        return true
    }

    private fun loadSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            val step1Completed =
                affirmationsCategoryRepository.isMigrationDone()
            val isStep1 =
                affirmationsCategoryRepository.getMigrationStep() == 1

            val status = SettingsStatus(
                loadNotificationSetting(),
                step1Completed,
                isStep1
            )
            // LiveData.value must be set on the main thread, hence the switch back.
            withContext(Dispatchers.Main) {
                statusLive.value = status
            }
        }
    }

    fun restoreDefaultsWithCallback(onComplete: (Boolean, String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = restoreDefaults()
            val message = application.getString(
                if (result) R.string.restore_default_programs_success
                else R.string.error_message
            )
            // Runs the callback on the main thread so it can update the UI directly.
            withContext(Dispatchers.Main) {
                onComplete(result, message)
            }
        }
    }
}
