package com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.affirmations.AffirmationReminderStore
import app.affirmations.AffirmationsAvailability
import app.data2.AppDao
import app.media.NotificationData
import app.media.NotificationHelper
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.PositiveAffirmationReminder
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The affirmation reminder work: WorkCancelManager enqueues the daily ScheduleRemindersWorker once
 * the reminder is saved enabled; that worker plans the day's AffirmationWorker runs in the
 * reminder's window on its weekdays; each AffirmationWorker run posts a random affirmation of the
 * selected categories on channel "102".
 */
object AffirmationReminderWork {
    const val SCHEDULE_WORK_NAME = "affirmation_reminders_schedule"
    const val REMINDER_TAG = "affirmation_reminder"

    /** Starts the daily planning when affirmations are on and the stored reminder is enabled. */
    fun enqueueIfEnabled(context: Context, availability: AffirmationsAvailability, store: AffirmationReminderStore) {
        if (!availability.isAvailable()) return
        val reminder = store.loadReminders().firstOrNull() ?: return
        if (!reminder.enabled) return
        val now = Calendar.getInstance()
        val request = PeriodicWorkRequest.Builder(ScheduleRemindersWorker::class.java, 1, TimeUnit.DAYS)
            .setInitialDelay(atTime(now, 24, 0) - now.timeInMillis, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(SCHEDULE_WORK_NAME, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
        planToday(context, store)
    }

    /** Reminder days run 0 (Monday) to 6 (Sunday). */
    fun dayIndex(calendar: Calendar): Int = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7

    private fun isReminderDay(reminder: PositiveAffirmationReminder, now: Calendar): Boolean =
        reminder.enabled && dayIndex(now) in reminder.daysOfWeek

    /**
     * Plans today's reminders: numberOfReminders times spread evenly from the start to the end hour,
     * those still ahead each get an AffirmationWorker run. Nothing is planned on other days.
     */
    fun planToday(context: Context, store: AffirmationReminderStore) {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag(REMINDER_TAG)
        val reminder = store.loadReminders().firstOrNull() ?: return
        val now = Calendar.getInstance()
        if (!isReminderDay(reminder, now) || reminder.numberOfReminders <= 0) return
        val start = atTime(now, reminder.startTime.hour, reminder.startTime.minute)
        val end = atTime(now, reminder.endTime.hour, reminder.endTime.minute)
        if (end <= start) return
        val step = (end - start) / reminder.numberOfReminders
        for (index in 0 until reminder.numberOfReminders) {
            val delay = start + index * step - now.timeInMillis
            if (delay < 0) continue
            val request = OneTimeWorkRequest.Builder(AffirmationWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .addTag(REMINDER_TAG)
                .build()
            workManager.enqueue(request)
        }
    }

    private fun atTime(day: Calendar, hour: Int, minute: Int): Long {
        val calendar = day.clone() as Calendar
        // Hour 24 is the end of the day: set() rolls it over to midnight of the next day.
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** Posts one random affirmation of the selected categories, on the reminder's days only. */
    fun postAffirmation(context: Context, store: AffirmationReminderStore) {
        val reminder = store.loadReminders().firstOrNull() ?: return
        if (!isReminderDay(reminder, Calendar.getInstance())) return
        val category = runBlocking { store.getAffirmations() }.randomOrNull() ?: return
        val affirmation = runBlocking { store.fetchBlock(category, 1) }.firstOrNull() ?: return
        val helper = NotificationHelper(context)
        helper.createAffirmationsChannel()
        helper.showNotification(
            NotificationData(
                notificationId = affirmation.id.hashCode(),
                channelId = "102",
                title = context.getString(R.string.app_name),
                description = affirmation.text,
                onClickDestination = LauncherActivity::class.java.simpleName,
                from = "affirmation",
            )
        )
    }
}

/** Builds the affirmation workers with the dependencies their constructors take, from Koin. */
class AffirmationWorkerFactory : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val koin = GlobalContext.get()
        return when (workerClassName) {
            ScheduleRemindersWorker::class.java.name ->
                ScheduleRemindersWorker(appContext, workerParameters, koin.get<AffirmationReminderStore>())
            AffirmationWorker::class.java.name ->
                AffirmationWorker(appContext, workerParameters, koin.get<AppDao>(), koin.get<AffirmationReminderStore>())
            // Other workers are built by the default factory.
            else -> null
        }
    }
}
