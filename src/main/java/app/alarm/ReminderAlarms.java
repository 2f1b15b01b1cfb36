/*
 * Builds the default reminder list: two daily alarms at 08:00 and 13:30 with localized labels,
 * followed by an evening alarm built by the companion Factory. Every alarm gets the days string
 * "1,2,3,4,5,6,7,". The returned list therefore has exactly three entries, the evening one last.
 * createAlarms$default fills in enabled as false when the caller omits it.
 */
package app.alarm;

import android.app.Application;

import app.events.LocalizedStrings;
import app.events.TextKey;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderAlarms {
    /**
     * Companion holds the Factory, which keeps no state, so createEveningAlarm needs the
     * Application passed in for its string lookup.
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    public static final int REMINDER_COUNT;
    private final Application application;

    static {
        REMINDER_COUNT = 8;
    }

    public ReminderAlarms(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    /**
     * Bit value 1 of mask marks enabled as omitted, and enabled then falls back to false.
     */
    public static List createAlarms$default(ReminderAlarms reminderAlarms, boolean enabled, int mask, Object handler) {
        if ((mask & 1) != 0) {
            enabled = false;
        }
        return reminderAlarms.createAlarms(enabled);
    }

    private final int hourFor(int i) {
        if (i == 0) {
            return 8;
        }
        return i != 1 ? 22 : 13;
    }

    /**
     * Index 0 gives the morning-breathing text followed by the character for code point 127774,
     * index 1 gives the moment-for-oneself text, and any other index gives the breathe text.
     */
    private final String labelFor(int i) {
        LocalizedStrings localizedStrings = LocalizedStrings.instance;
        if (i == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(localizedStrings.getText(TextKey.REMINDER_MORNING_BREATHING));
            // The code point lies above 65535, so Character.toChars returns a surrogate pair of
            // two chars rather than a single char.
            char[] chars = Character.toChars(127774);
            Intrinsics.checkNotNullExpressionValue(chars, "toChars(unicode)");
            sb.append(new String(chars));
            return sb.toString();
        } else if (i != 1) {
            return localizedStrings.getText(TextKey.REMINDER_BREATHE);
        } else {
            return localizedStrings.getText(TextKey.REMINDER_MOMENT_FOR_ONESELF);
        }
    }

    private final int minuteFor(int i) {
        return (i != 0 && i == 1) ? 30 : 0;
    }

    public final List<Alarm> createAlarms(boolean enabled) {
        List<Alarm> arrayList = new ArrayList<>();
        // Always exactly two iterations: index 0 produces an alarm at 08:00 and index 1 one at
        // 13:30, each carrying the caller's enabled flag.
        for (int i = 0; i < 2; i++) {
            int hourFor = hourFor(i);
            int minuteFor = minuteFor(i);
            String labelFor = labelFor(i);
            Alarm alarm = new Alarm(0L, labelFor, enabled, false, hourFor, minuteFor, "", 2, "", null);
            alarm.setDays("1,2,3,4,5,6,7,");
            arrayList.add(alarm);
        }
        // The evening alarm is appended after the loop and is always built with enabled true,
        // whatever value the caller passed.
        arrayList.add(Companion.createEveningAlarm(this.application));
        return arrayList;
    }

    public static final class Factory {
        /**
         * The marker-taking constructor only delegates to the private no-arg one, which is how
         * Companion is created.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        public final Alarm createEveningAlarm(Application application) {
            Intrinsics.checkNotNullParameter(application, "application");
            String string = application.getString(R.string.evening_reminder_label);
            Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.…g.evening_reminder_label)");
            // The evening alarm uses a fixed first argument of 100000 where the loop alarms use 0,
            // fires at 19:40, and passes 3600000 as its last argument where the loop alarms pass
            // null.
            Alarm alarm = new Alarm(100000L, string, true, false, 19, 40, "", 2, "", Long.valueOf(3600000L));
            alarm.setDays("1,2,3,4,5,6,7,");
            return alarm;
        }
    }
}
