/*
 * Builds a list of count alarms, each titled with a fresh randomTitle from the injected
 * LocalizedStrings, set to the days string "1,2,3,4,5,6,7," and given a time from its index. Index
 * 0 gets 08:00, index 1 gets 13:30 and every later index gets 22:00, so a count of 4 yields 08:00,
 * 13:30, 22:00, 22:00.
 */
package app.alarm;

import app.common.LocalizedStrings;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmListFactory {
    private final LocalizedStrings useCase;

    public AlarmListFactory(LocalizedStrings getStringUseCase) {
        Intrinsics.checkNotNullParameter(getStringUseCase, "getStringUseCase");
        this.useCase = getStringUseCase;
    }

    /**
     * Maps a list index to an hour: 0 gives 8, 1 gives 13, and any other value, negative ones
     * included, gives 22.
     */
    private final int hourFor(int i) {
        if (i == 0) {
            return 8;
        }
        return i != 1 ? 22 : 13;
    }

    private final int minuteFor(int i) {
        // Only index 1 gets 30 minutes; every other index gets 0.
        return (i != 0 && i == 1) ? 30 : 0;
    }

    public final List<Alarm> createAlarms(int count) {
        List<Alarm> arrayList = new ArrayList<>();
        // A count of zero or less skips the loop and returns an empty list.
        for (int i = 0; i < count; i++) {
            int hourFor = hourFor(i);
            int minuteFor = minuteFor(i);
            Alarm alarm = new Alarm(0L, this.useCase.randomTitle(), false, false, hourFor, minuteFor, "", 2, "", null);
            alarm.setDays("1,2,3,4,5,6,7,");
            arrayList.add(alarm);
        }
        return arrayList;
    }
}
