/*
 * Runs a block when more than one calendar month has passed since the last recorded run for a key,
 * storing run times in the "data" preference store.
 */
package app.events;

import app.data2.PreferencesStore;

import java.util.Calendar;

public final class MonthlyEventGate {

    private final PreferencesStore preferences;

    public MonthlyEventGate(PreferencesStore sharedPreferencesRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.preferences = sharedPreferencesRepository;
    }

    public final void runIfMonthOld(String spKey, kotlin.jvm.functions.Function0 eventLogic) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spKey, "spKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventLogic, "eventLogic");

        long lastExecutionTime = this.preferences.getLong("data", spKey, 0L);
        Calendar cal = Calendar.getInstance();
        // The cutoff is calendar-based, so on March 31 it clamps to February's last day. The
        // comparison is strict, so a run exactly at the cutoff does not repeat.
        cal.add(Calendar.MONTH, -1);
        long oneMonthBeforeTime = cal.getTimeInMillis();

        if (lastExecutionTime < oneMonthBeforeTime) {
            eventLogic.invoke();
            this.preferences.putLong("data", spKey, System.currentTimeMillis());
        }
    }
}
