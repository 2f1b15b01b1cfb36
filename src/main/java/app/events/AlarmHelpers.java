/*
 * Schedules and cancels the system alarms that wake AlarmReceiver for a stored Alarm, all through
 * the stateless shared Scheduler instance. nextTriggerTime turns the alarm's hour, minute and
 * comma-separated weekday list into the earliest future epoch time. scheduleWithLog builds a
 * broadcast PendingIntent keyed on the alarm id and hands it to AlarmManager with that time.
 * cancelAlarm removes an alarm given an equal PendingIntent, which createPendingIntent rebuilds
 * from the same alarm id.
 */
package app.events;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateUtils;

import app.alarm.AlarmPermissionChecker;
import app.analytics2.ErrorReporter;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.AlarmTime;
import com.brasania.evolved_user.ballmovement.v2.framework.AlarmReceiver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class AlarmHelpers {

    /**
     * Single shared Scheduler; the null argument only selects the public constructor.
     */
    public static final Scheduler instance = new Scheduler(null);

    public static final class Scheduler {

        private void logPendingIntent(Alarm alarm, int requestCode) {
            String s = "building pending intent for alarmId: [" + requestCode + "]" +
                ", alarmTime: [" + alarm.getHour() + ":" + alarm.getMinute() + "]" +
                ", days: " + alarm.getDays();

            AppUtils.Companion.log(s, "");
        }

        private void logTrigger(String logId, Alarm alarm, long time) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);

            String dayName = AlarmTime.Companion.getDayName(calendar.get(Calendar.DAY_OF_WEEK));
            // HOUR is the 12-hour field (0–11) and AM_PM supplies the suffix, so 13:05 logs as
            // 1pm:5.
            int hour = calendar.get(Calendar.HOUR);
            int minute = calendar.get(Calendar.MINUTE);

            int aOrPm = calendar.get(Calendar.AM_PM);

            String s1 = (aOrPm == Calendar.AM) ? "am" : "pm";

            String s = logId + " build alarm for id : [" + alarm.getAlarmId() + "] " +
                "day: [ " + dayName +" ], " +
                "time: " + hour + s1 + ":" + minute ;

            AppUtils.Companion.log(s, "");
        }

        public final PendingIntent createPendingIntent(Context context, Alarm alarm) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarm, "alarm");

            // The alarm id, narrowed to int, is the request code. PendingIntents match on request
            // code plus the Intent's action and component, not extras. A repeat call for the same
            // id therefore yields the same token, FLAG_UPDATE_CURRENT refreshes its alarmId extra,
            // and the token works with cancelAlarm.
            int requestCode = (int) alarm.getAlarmId();

            this.logPendingIntent(alarm, requestCode);

            Intent intent = new Intent(context, AlarmReceiver.class);
            intent.setAction("DELIVER_ALARM_INTENT");
            intent.putExtra("alarmId", alarm.getAlarmId());

            PendingIntent pendingIntent =
                PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pendingIntent, "getBroadcast(context, re…ingIntent.FLAG_IMMUTABLE)");

            return pendingIntent;
        }

        /**
         * The int parameter goes to AlarmManager as the alarm type. scheduleWithLog passes 0,
         * which is RTC_WAKEUP, so time is read as wall-clock epoch millis that wakes the device.
         */
        private void scheduleAlarm(AlarmManager alarmManager, int requestCode, long time, PendingIntent pendingIntent) {

            if (alarmManager != null) {
                try {
                    // On Android 12 and later, lacking exact-alarm permission falls back to the
                    // inexact setAndAllowWhileIdle. Scheduling exceptions are caught and reported,
                    // so the caller never learns the alarm was not set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !
                        (new AlarmPermissionChecker(alarmManager).canScheduleExact())) {
                        alarmManager.setAndAllowWhileIdle(requestCode, time, pendingIntent);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(requestCode, time, pendingIntent);
                    }
                } catch (Exception e) {
                    String message = "can't schedule alarm: " + e.getMessage();
                    AppUtils.Companion.logDebug("alarm", "alarm");
                    ErrorReporter.logDocumentDefault(new ErrorReporter(), "bug", message, null, null, 12, null);
                }
            } else {
                AppUtils.Companion.log("Error alarm manager", "");
            }
        }

        public final void cancelAlarm(AlarmManager alarmManager, PendingIntent pendingIntent) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pendingIntent, "pendingIntent");

            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
            } else {
                AppUtils.Companion.log("idk alarmHelper 123", "");
            }
        }

        /**
         * Returns 0 when no day is set, else the earliest upcoming time among the listed days.
         * Each token is a Calendar DAY_OF_WEEK number that moves the calendar within the current
         * week, and a time at or before now is pushed a week ahead. Example: now Tuesday 10:00,
         * alarm 08:00 on "3,5". Tuesday 08:00 is past and becomes next Tuesday, while Thursday
         * 08:00 is still ahead and wins.
         */
        public final long nextTriggerTime(Alarm alarm) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarm, "alarm");

            String days = alarm.getDays();

            long now = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);

            calendar.set(Calendar.HOUR_OF_DAY, alarm.getHour());
            calendar.set(Calendar.MINUTE, alarm.getMinute());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            // recomputes the calendar fields before the day of week is changed
            calendar.getTimeInMillis();

            if (kotlin.jvm.internal.Intrinsics.areEqual(days, "")) {
                return 0L; // There's no day scheduled
            } else {
                long min = 0L;
                for (String d : (List<String>) kotlin.text.StringsKt.split(days, new String[]{","}, false, 0)) {

                    // An empty token ends the scan, so "2,,5" only considers Monday. A non-numeric
                    // token makes parseInt throw NumberFormatException.
                    if (d.equals("")) {
                        break;
                    }

                    AppUtils.Companion.log(d, "");

                    calendar.set(Calendar.DAY_OF_WEEK, Integer.parseInt(d));
                    long dayTime = calendar.getTimeInMillis();

                    if (dayTime <= now) {
                        // The week is stepped back right after reading, so the next day in the
                        // list starts from the current week again.
                        calendar.add(Calendar.WEEK_OF_YEAR, 1);
                        dayTime = calendar.getTimeInMillis();
                        calendar.add(Calendar.WEEK_OF_YEAR, -1);
                    }

                    // 0 marks that no day has been taken yet. If the first token is empty the
                    // result stays 0, the same as having no days.
                    if (min == 0L)
                        min = dayTime;
                    else
                        min = Math.min(dayTime, min);
                }

                return min;
            }
        }

        public final void scheduleWithLog(Context context, Alarm alarm, long triggerAt, AlarmManager alarmManager) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarm, "alarm");

            PendingIntent pendingIntent = this.createPendingIntent(context, alarm);

            this.logTrigger("alarm", alarm, triggerAt);

            DateFormat sdf = new SimpleDateFormat("EEE dd/MM HH:mm:ss", Locale.US);
            String now = sdf.format(new Date());
            String nice = sdf.format(new Date(triggerAt));
            String msg = "Now=" + now + "  triggerAt=" + nice + " alarmId=" + alarm.getAlarmId();

            AppUtils.Companion.logDebug(msg, "Alarm");

            this.scheduleAlarm(alarmManager, 0, triggerAt, pendingIntent);
        }

        public Scheduler(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Scheduler() {
        }
    }
}
