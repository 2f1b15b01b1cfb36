/*
 * Runs the app's launch sequence and reports completion through a one-shot callback. onLaunch does
 * the quick preference-based steps on the calling thread and starts one Dispatchers.IO coroutine
 * for database setup, alarms, migrations, premium data and affirmations; a Firebase sign-in
 * callback separately starts logging and two refresh jobs. The callback given to onLaunch fires
 * only after both the synchronous path (startupDone) and the coroutine (databaseReady) have
 * finished, and invokeJobDone is called from each side so whichever finishes last triggers it.
 * Persistent state lives in shared preferences files "global", "data" and "tmp_sp_file", read and
 * written through the injected readers, writers and stores.
 */
package app.common

import alarm2.BelreNiaListMigration
import alarm2.DataCoordinator
import alarm2.SaveAlarmUseCase
import android.content.Context
import android.os.Build
import app.affirmations.AffirmationReminderStore
import app.alarm.AlarmPermissionChecker
import app.alarm.ReminderAlarms
import app.analytics.AppLaunchTracker
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.ads.config.GlobalConfigStore
import app.data2.AppDao
import app.data2.BelreNiaSyncUseCase
import app.data2.PreferencesStore
import app.events.AppUtils
import app.events.MonthlyEventGate
import app.launch.GlobalPrefsResetter
import app.launch.PreferencesConfig
import app.launch.PreferencesSettings
import app.launch.RatingTracker
import app.migration.AudioMigrator
import app.migration.BackgroundImageMigration
import app.migration.EndSoundMigration
import app.migration.SoundChoiceMigration
import app.prefs.BooleanPrefReader
import app.prefs.BooleanPrefWriter
import app.prefs.IntPrefReader
import app.prefs.IntPrefWriter
import app.prefs2.ImageChoiceMigrator
import app.refresh.AffirmationsLoader
import app.refresh.VideoRefreshChecker
import app.streak.LeaderboardClient
import com.brasania.evolved_user.ballmovement.v2.domain.monetisation.MonetizationDisplayController
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.OthersRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.BelreNiaFactory
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.RefreshBreathWorksIfPremiumUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PremiumPromotionUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils.WorkCancelManager
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.PremiumGroupManager
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.PremiumProductLoader
import filters.PopularFiltersLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own beyond the completion callback and the two readiness flags; every
 * persistent value is read and written through the injected collaborators.
 */
class AppStartup(
    private val context: Context,
    private val getAndSetupAllAlarmsUseCase: DataCoordinator,
    private val insertAlarmToDatabaseUseCase: SaveAlarmUseCase,
    private val getBooleanFromSharedPrefUseCase: BooleanPrefReader,
    private val getIntFromSharedPrefUseCase: IntPrefReader,
    private val putBooleanToSharedPrefUseCase: BooleanPrefWriter,
    private val putIntToSharedPrefUseCase: IntPrefWriter,
    private val canScheduleExactAlarmUseCase: AlarmPermissionChecker,
    private val getFirstAlarmSetUseCase: ReminderAlarms,
    private val exercisePictureMigrationUseCase: BackgroundImageMigration,
    private val migrateImageChoiceUseCase: ImageChoiceMigrator,
    private val soundChoiceMigrationUseCase: SoundChoiceMigration,
    private val setABTestBillUseCase: PreferencesConfig,
    private val setABTestGuidedBWUseCase: PreferencesSettings,
    private val sharedPreferencesRepository: PreferencesStore,
    private val sendGuidedBreathingRetentionEventUseCase: RatingTracker,
    private val databaseRepository: AppDao,
    private val getDefaultBelreNiaUseCase: BelreNiaFactory,
    private val belreNiaListMigrationUseCase: BelreNiaListMigration,
    private val disableGuidedBelreNia: GlobalPrefsResetter,
    private val appOpenMonthlyTrack: AppLaunchTracker,
    private val refreshVideoIfNeededUseCase: VideoRefreshChecker,
    private val refreshBackendBreathWorksIfNeeded: RefreshBreathWorksIfPremiumUseCase,
    private val setPremiumGroup: PremiumGroupManager,
    private val savePricingList: PremiumProductLoader,
    private val refreshAffirmationsUseCase: AffirmationsLoader,
    private val affirmationsSetupUseCase: WorkCancelManager,
    private val affirmationsCategoryRepository: AffirmationReminderStore,
    private val promotionRepository: PremiumPromotionUseCase,
    private val audioVolumeMigrationUseCase: AudioMigrator,
    private val monthlyEventUtils: MonthlyEventGate,
    private val newSoundsMigration: EndSoundMigration,
    private val streakOrchestrator: LeaderboardClient,
    private val refreshImagesUseCase: OthersRepository,
    private val appFiltersOrchestrator: PopularFiltersLoader,
    private val getAppInstallVersionUseCase: GlobalConfigStore,
    private val backendOrchestrator: BelreNiaSyncUseCase,
    private val monetizationFFOrchestrator: MonetizationDisplayController,
) {

    companion object

    // Assigned by onLaunch and cleared inside invokeJobDone's synchronized block, so one
    // assignment leads to at most one invocation.
    private var jobDoneCallback: (() -> Unit)? = null

    // Written by the IO coroutine and read under the lock in invokeJobDone; @Volatile makes the
    // write visible to the other thread.
    @Volatile
    private var databaseReady = false
    // Set on the launching thread once every synchronous step of onLaunch has returned.
    @Volatile
    private var startupDone = false

    // The callback is stored first so the background coroutine can find it even if it finishes
    // early, and the counter is incremented before anything reads it, so on a fresh install every
    // later check sees a count of 1. runStartupTasks and initFirebaseLogging return right away, so
    // the synchronous steps overlap with the background work.
    fun onLaunch(jobIsDoneParams: () -> Unit) {
        jobDoneCallback = jobIsDoneParams
        incrementLaunchCounter()
        checkAlarmMigration()
        runStartupTasks()
        noOpStep()
        initFirebaseLogging()
        cleanupOnStart()
        markFirstLaunch()

        // If the coroutine has already set databaseReady, this call fires the callback; if not,
        // the coroutine's own invokeJobDone call will.
        startupDone = true
        invokeJobDone()

        AppUtils.helper.logDebug("end init called", "Launcher")
    }

    // False on a fresh install; becomes true only through markDatabaseInitialized at the end of
    // the first-use branch.
    private fun isDatabaseInitialized(): Boolean {
        return getBooleanFromSharedPrefUseCase.readBoolean("global", "databaseAlreadyInitialized", false)
    }

    // Leaves migrationVersion set on every launch: 145 for an install whose counter is already
    // above 1 with no stored value, otherwise 168 if it was still -1. A fresh install (counter 1,
    // value -1) gets 168; an existing value such as 150 is left as it is.
    private fun checkAlarmMigration() {
        migrateAlarmsIfNeeded()

        if (migrationVersion == -1) {
            migrationVersion = 168
        }
    }

    // Example: no stored value (-1) and a counter of 5 gives 145; the same -1 with a counter of 1
    // changes nothing here.
    private fun migrateAlarmsIfNeeded() {
        val previousVersion = migrationVersion
        val counter = getLaunchCounter()

        if (previousVersion == -1 && counter > 1) {
            migrationVersion = 145
        }
    }

    // The coroutine runs on a new scope not tied to any lifecycle, and its suspend steps run one
    // after another in the order written.
    private fun runStartupTasks() {
        CoroutineScope(Dispatchers.IO).launch {

            // The first-use branch writes default items and alarms, then marks the database
            // initialized last, so if the coroutine stops before the mark, the next launch takes
            // this branch again.
            if (isDatabaseInitialized()) {
                migrateDatabaseToDeviceStorage()
                promotionRepository.prepareNextPromotion()
            } else {
                AppUtils.helper.logInfo("first db use")
                migrateBreathWorks()
                rescheduleAlarms()

                markDatabaseInitialized()
            }

            // Runs on both branches, after any first-use alarms have been saved.
            reschedulePermissionAlarms()

            runDeferredMigrations()
            refreshBackendBreathWorksIfNeeded.refresh()

            refreshVideoIfNeeded()

            enableMusicFlagIfNeeded()

            setupPremiumGroup()

            skipStep()

            refreshAffirmationsCache()
            affirmationsSetupUseCase.disableAffirmations(false)

            newSoundsMigration.migrateEndSound()

            // Only the steps above delay the callback; the three sync calls below may still be
            // running after it has fired.
            databaseReady = true
            invokeJobDone()

            backendOrchestrator.syncUserData()
            streakOrchestrator.syncStreak()
            refreshImagesUseCase.refreshImages()
        }
    }

    // True only on the launch where the counter was just raised to 1 (or stayed at 0 or below);
    // the flag is set to true and never cleared here.
    private fun markFirstLaunch() {
        val count = getLaunchCounter()
        if (count <= 1) {
            sharedPreferencesRepository.putBoolean(
                "global",
                "sldj870",
                true
            )
        }
    }

    // Both flags are checked, and the callback is taken and nulled, under one lock, so two threads
    // that both see both flags true cannot both run it. The return inside the inline synchronized
    // block leaves invokeJobDone itself. The callback runs outside the lock.
    private fun invokeJobDone() {
        val callback = synchronized(this) {
            if (!databaseReady || !startupDone) return
            jobDoneCallback.also { jobDoneCallback = null }
        }
        callback?.invoke()
    }

    private suspend fun refreshVideoIfNeeded() {
        refreshVideoIfNeededUseCase.shouldRefreshVideos()
    }

    private suspend fun skipStep() { }

    private fun noOpStep() {}

    // Nothing here feeds the completion callback, so the logging and the two refresh jobs start
    // only once the sign-in lambda runs, whenever that is.
    private fun initFirebaseLogging() {
        AppUtils.helper.logDebug("try to logging", "firebase")

        FirebaseAuthChecker.ensureSignedIn {
            AppUtils.helper.logDebug("logged ing !", "firebase")
            CoroutineScope(Dispatchers.IO).launch {
                launchMigrationJobs()
            }
            runDeferredInit()
        }
    }

    // coroutineScope returns only after both child jobs finish; they run concurrently, and a
    // failure in one cancels the other.
    private suspend fun launchMigrationJobs() = coroutineScope {
        launch { appFiltersOrchestrator.refreshFilters() }
        launch { monetizationFFOrchestrator.ensureGroupSaved() }
    }

    // Every step here is logging or tracking, run on the thread the sign-in lambda runs on.
    private fun runDeferredInit() {
        clearCaches()
        logUserLanguage()
        appOpenMonthlyTrack.trackLaunch()
        PaymentEventLogger.INSTANCE.logPayment(context)
        logAffirmationState()
        logApiLevel()
        logAppVersion()
    }

    // The premium group is set before the product list is loaded.
    private suspend fun setupPremiumGroup() {
        setPremiumGroup.setPremiumGroup()
        savePricingList.loadPremiumProducts()
    }

    private fun clearCaches() {
        sendGuidedBreathingRetentionEventUseCase.trackRating()
    }

    private fun logUserLanguage() {
        val language = AppUtils.helper.currentLanguage()
        AppUtils.helper.logDebug("language: $language", "userData")

        ErrorReporter().logDocument("userLanguage", language)
    }

    // Skipped on a fresh install (counter 1). Example: a migration step of 2 logs "off"; any value
    // other than 0, 1 or 2 logs "error".
    private fun logAffirmationState() {
        val counter = getLaunchCounter()
        if (counter > 1) {
            val state = when (affirmationsCategoryRepository.getMigrationStep()) {
                0 -> "undef"
                1 -> "on"
                2 -> "off"
                else -> "error"
            }
            PeriodEventLogger().logPeriodEvent("affirmation", "state", state)
        }
    }

    // Gated by runIfMonthOld under its own key, so how often this is logged depends on that gate;
    // the value sent is the device's SDK_INT as text.
    private fun logApiLevel() {
        monthlyEventUtils.runIfMonthOld("efhhversfdfiondfkfdkhfi9879") {
            ErrorReporter().logDocument("userApiLevel_2", Build.VERSION.SDK_INT.toString())
        }
    }

    // Moves "app_database" into device-protected storage once. The flag is written after the move,
    // so a crash between the two leaves the move to be tried again on the next launch that finds
    // the database initialized.
    private fun migrateDatabaseToDeviceStorage() {
        if (!isDeviceStorageMigrated()) {
            val ctx = context
            val deviceContext = ctx.createDeviceProtectedStorageContext()
            deviceContext.moveDatabaseFrom(context, "app_database")
            setDeviceStorageMigrated(true)
        }
    }

    private fun isDeviceStorageMigrated(): Boolean {
        return getBooleanFromSharedPrefUseCase.readBoolean(
            "global",
            "deviceEncryptedStorageMigrationDone",
            false
        )
    }

    private fun setDeviceStorageMigrated(migrated: Boolean) {
        putBooleanToSharedPrefUseCase.writeBoolean(
            "global",
            "deviceEncryptedStorageMigrationDone",
            migrated
        )
    }

    // -1 means no stored version and logs nothing; a stored 230 is logged as "230", subject to the
    // monthly gate's own key.
    private fun logAppVersion() {
        val versionCode = getAppInstallVersionUseCase.getGlobalValue()
        if (versionCode == -1) return
        val versionName = versionCode.toString()

        monthlyEventUtils.runIfMonthOld("oazepiojkjsdijghdsfsdf") {
            ErrorReporter().logDocument("userAppVersion_V2", versionName)
        }
    }

    // Runs on the launching thread, before startupDone is set, so these migrations always complete
    // before the callback.
    private fun cleanupOnStart() {
        runImageChoiceMigration()
        migrateExercisePictures()
        soundChoiceMigrationUseCase.migrate()
    }

    private fun refreshAffirmationsCache() {
        affirmationsCategoryRepository.migrateIfNeeded()
    }

    private fun runImageChoiceMigration() {
        migrateImageChoiceUseCase.migrateImageChoice()
    }

    private fun migrateExercisePictures() {
        exercisePictureMigrationUseCase.migrate()
    }

    // The flag is written as true whether or not the migration ran, so a fresh install (counter 1)
    // marks it done without migrating and never migrates later.
    private suspend fun migrateBwListIfNeeded() {
        if (
            sharedPreferencesRepository.getBoolean(
                "global",
                "BWListMigrationDone",
                false
            ).not() &&
            getLaunchCounter() > 1
        ) {
            belreNiaListMigrationUseCase.migrate()
        }

        sharedPreferencesRepository.putBoolean(
            "global",
            "BWListMigrationDone",
            true
        )
    }

    // The reset comes before the list migration, and audio volume migrates last.
    private suspend fun runDeferredMigrations() {
        disableGuidedBelreNia.reset()
        migrateBwListIfNeeded()
        audioVolumeMigrationUseCase.migrate()
    }

    // Only reached on first database use; each alarm from createAlarms(false) is logged and saved
    // one by one.
    private suspend fun rescheduleAlarms() {
        val newAlarms = getFirstAlarmSetUseCase.createAlarms(false)

        for (alarm in newAlarms) {
            AppUtils.helper.logInfo("newAlarm: ${alarm.alarmId}")
            insertAlarmToDatabaseUseCase.saveAlarm(alarm)
        }
    }

    // setupAlarms(true) runs first unconditionally; when the check below passes, it runs a second
    // time.
    private suspend fun reschedulePermissionAlarms() {
        AppUtils.helper.logDebug("re schedule", "Alarm")

        getAndSetupAllAlarmsUseCase.setupAlarms(true)

        // From Android 12 on, exact alarms are set again only when they are allowed
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) canScheduleExactAlarmUseCase.canScheduleExact() else true) {
           getAndSetupAllAlarmsUseCase.setupAlarms(true)
        }
    }

    // An empty default list only logs a critical event; the loop then writes nothing, and the
    // caller still marks the database initialized.
    private suspend fun migrateBreathWorks() {
        val defaultBreathWorks = getDefaultBelreNiaUseCase.getDefaultBreathWorks()
        if (defaultBreathWorks.isEmpty()) PeriodEventLogger().logPeriodEvent(
            "bug",
            "critical_2",
            "getDefaultBelreNiaUseCase list empty in app init helper"
        )
        for (belreNia in defaultBreathWorks) {
            databaseRepository.updateBelreNia(belreNia)
        }
    }

    private fun markDatabaseInitialized() {
        putBooleanToSharedPrefUseCase.let {
            it.writeBoolean(
                "global", "databaseAlreadyInitialized", true
            )
        }
    }

    // -1 means never written; checkAlarmMigration writes 145 or 168, and enableMusicFlagIfNeeded
    // compares it against 147.
    private var migrationVersion: Int
        get() = sharedPreferencesRepository.getInt(
            "global",
            "asqd23D",
            -1
        )
        private set(value) {
            sharedPreferencesRepository.putInt(
                "global",
                "asqd23D",
                value
            )
        }

    // -1 means unset; enableMusicFlagIfNeeded writes 1 or 0 once, after which its check no longer
    // passes.
    private var afterUpdateFlag: Int
        get() = sharedPreferencesRepository.getInt(
            "tmp_sp_file",
            "shdiaofjaheodis98cndkp9s",
            -1
        )
        private set(value) {
            sharedPreferencesRepository.putInt(
                "tmp_sp_file",
                "shdiaofjaheodis98cndkp9s",
                value
            )
        }

    // Defaults to 0 in the "data" file and goes up by one per onLaunch. It is a plain read then
    // write, with no lock.
    private var launchCounter: Int
        get() = getIntFromSharedPrefUseCase
            .readInt(
                "data",
                "launchCounter",
                0
            )

        private set(value) {
            putIntToSharedPrefUseCase.writeInt(
                "data",
                "launchCounter",
                value
            )
        }

    private fun incrementLaunchCounter() {
        launchCounter += 1
    }

    // The launchCounter property's getter already has the JVM name getLaunchCounter.
    @JvmName("readLaunchCounter")
    private fun getLaunchCounter(): Int {
        return launchCounter
    }

    // Passes only for installs whose migrationVersion is 145 or lower, never for fresh installs
    // (168). The scan runs in a separately launched coroutine, so this returns before
    // afterUpdateFlag is written and databaseReady may be set first. Example: items whose
    // selectedMusicID values are "3" then "7" give 1; an empty list gives 0.
    private suspend fun enableMusicFlagIfNeeded() {
        if (migrationVersion <= 147 && afterUpdateFlag == -1) {
            CoroutineScope(Dispatchers.IO).launch {
                val breathWorks = databaseRepository.getAllBelreNiaItems()

                var musicEnabled = false
                for (bw in breathWorks) {
                    if (bw.userParameterV2.soundParameter.selectedMusicID == "7") {
                        musicEnabled = true
                        break
                    }
                }
                afterUpdateFlag = if (musicEnabled) 1 else 0
            }
        }
    }
}
