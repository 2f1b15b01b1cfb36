/*
 * Handles alarm-delivery and device-boot broadcasts by moving the work onto background coroutines.
 * onReceive passes only those two actions on; runAsync calls goAsync so the broadcast stays open,
 * then dispatches by action. On boot, stored alarms are restored through the data coordinator. On
 * delivery, the alarm is loaded by id, a notification is shown on the main thread, and then its
 * next occurrence is scheduled. The pending broadcast is finished only after every coroutine
 * launched on the shared scope has completed.
 */
package com.brasania.evolved_user.ballmovement.v2.framework

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import alarm2.DataCoordinator
import alarm2.GetAlarmUseCase
import app.common.AlarmScheduler
import app.events.AppUtils
import app.media.NotificationData
import app.media.NotificationHelper
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm
import com.brasania.evolved_user.ballmovement.v2.ui.activity.launcheractivity.LauncherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AlarmReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. runAsync waits on the
     * children of this job before it finishes the broadcast.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private fun rescheduleAlarms() {
        val dataCoordinator: DataCoordinator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

        scope.launch(Dispatchers.IO) {
            dataCoordinator.restoreAlarms()
        }
    }

    private fun deliverAlarm(context: Context, intent: Intent) {
        // A missing extra gives an id of 0.
        val alarmId = intent.getLongExtra("alarmId", 0)
        val scheduler: AlarmScheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }

        scope.launch(Dispatchers.IO) {
            // If no alarm is found, the coroutine ends without a notification and without
            // rescheduling.
            val alarm: Alarm = get<GetAlarmUseCase>().getAlarm(alarmId) ?: return@launch

            withContext(Dispatchers.Main) {
                NotificationHelper(context).showNotification(
                    NotificationData(
                        channelId = "101",
                        notificationId = alarmId.toInt(),
                        title = alarm.name.toString(),
                        onClickDestination = LauncherActivity::class.java.simpleName,
                        from = "launcher_extra_from_alarm_notif",
                        closeNotificationDelay = alarm.expiration,
                        postClick = alarm.postClickLogic,
                        exerciseToOpen = alarm.belreNiaToOpenId,
                    )
                )
            }

            // This runs on the IO dispatcher after the main-thread notification call has returned.
            scheduler.scheduleNext(alarm)
        }
    }

    /**
     * Other actions return early, so goAsync is never called for them.
     */
    private fun shouldRun(action: String?): Boolean =
        action == "DELIVER_ALARM_INTENT" || action == Intent.ACTION_BOOT_COMPLETED

    private fun dispatchIntent(context: Context, intent: Intent) {
        AppUtils.helper.logDebug("broadcast received: [${intent.action}]")
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> rescheduleAlarms()

            "DELIVER_ALARM_INTENT" -> deliverAlarm(context, intent)

            else -> ignoreIntent()
        }
    }

    private fun runAsync(context: Context, intent: Intent) {
        val result = goAsync()

        try {
            dispatchIntent(context, intent)
        } catch (e: Exception) {
            // Only exceptions thrown synchronously during dispatch land here. Failures inside the
            // launched coroutines do not reach this catch.
            AppUtils.helper.saveProtectedPref(context, "alarmReceiverTryCatch", e.message.toString())
        } finally {
            // Children are captured after dispatch, so the jobs it launched are included. If
            // nothing was launched, joinAll on the empty list returns at once and the broadcast
            // finishes straight away.
            val pending = scope.coroutineContext[Job]?.children?.toList().orEmpty()
            scope.launch { pending.joinAll() }.invokeOnCompletion { result.finish() }
        }
    }

    private fun ignoreIntent() {}

    override fun onReceive(context: Context, intent: Intent) {
        if (shouldRun(intent.action)) {
            runAsync(context, intent)
        }
    }
}
