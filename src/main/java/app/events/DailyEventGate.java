/*
 * Runs a block at most once per rolling 24 hours per key, remembering the last run as epoch millis
 * in the "data" preference store.
 */
package app.events;

import app.data2.PreferencesStore;

import java.util.concurrent.TimeUnit;

public final class DailyEventGate {

    private final PreferencesStore preferences;
    private final long intervalMillis;

    public DailyEventGate(PreferencesStore sharedPreferencesRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.preferences = sharedPreferencesRepository;
        this.intervalMillis = TimeUnit.DAYS.toMillis(1L); // 24 hours
    }

    private final long readTimestamp(String spKey) {
        return this.preferences.getLong("data", spKey, 0L);
    }

    private final void saveTimestamp(String spKey) {
        this.preferences.putLong("data", spKey, System.currentTimeMillis());
    }

    public final void runIfDue(String spKey, kotlin.jvm.functions.Function0 eventLogic) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spKey, "spKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventLogic, "eventLogic");

        long lastTimeInMillis = this.readTimestamp(spKey);
        // With nothing stored, the default 0 makes the first call run. The timestamp is saved only
        // after the block returns, so a throwing block runs again next call. Example: last run
        // 09:00 yesterday and now 08:59 is 23h59m, so it skips.
        boolean isTimeToExecute = System.currentTimeMillis() - lastTimeInMillis >= this.intervalMillis;

        if (isTimeToExecute) {
            eventLogic.invoke();
            this.saveTimestamp(spKey);
        }
    }
}
