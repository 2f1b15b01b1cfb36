/*
 * Counts app launches within the current calendar month, storing the running count and the month
 * it belongs to in the preferences store's "global" group, then logs the count through
 * PeriodEventLogger under the formatted month.
 */
package app.analytics;

import app.analytics2.PeriodEventLogger;
import app.data2.PreferencesStore;
import app.events.AppUtils;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchTracker {

    private final PreferencesStore preferences;

    public AppLaunchTracker(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.preferences = sharedPreferencesRepository;
    }

    public final void trackLaunch() {

        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        // The -1 default never matches Calendar.MONTH, which is never negative, so a first launch
        // starts the count at 1. Only the month is compared, not the year.
        int lastMonth = preferences.getInt("global","l90Jmo9",-1);

        // The counter restarts at 1 whenever the month has changed since the last launch
        int currentCount = currentMonth == lastMonth ?
        preferences.getInt("global","op3n38t",0) + 1
        :  1;

        preferences.putInt("global","op3n38t", currentCount);
        preferences.putInt("global","l90Jmo9",currentMonth);

        String currentMonthString = AppUtils.helper.formatMonthYear(Calendar.getInstance());

        PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "the_ark", currentMonthString, String.valueOf(currentCount), null, null, 24, null);

    }
}
