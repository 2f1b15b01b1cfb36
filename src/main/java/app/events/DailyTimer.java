/*
 * Holds a preference store and a 24-hour interval set at construction; no method here reads either
 * value.
 */
package app.events;

import app.data2.PreferencesStore;

import java.util.concurrent.TimeUnit;

public final class DailyTimer {

    private final PreferencesStore preferences;
    private final long intervalMillis;

    public DailyTimer(PreferencesStore sharedPreferencesRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.preferences = sharedPreferencesRepository;
        this.intervalMillis = TimeUnit.DAYS.toMillis(1L); // 24 hours
    }
}
