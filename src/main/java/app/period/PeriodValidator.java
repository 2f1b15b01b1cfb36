package app.period;

import app.events.AppUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Decides whether an event is logged in the current period. An empty range means every period;
 * otherwise the current month-year (AppUtils formatMonthYear) must be one of the listed periods.
 */
public final class PeriodValidator {
    public static final PeriodValidator instance = new PeriodValidator();

    public final boolean isValidRange(List periodRange) {
        return periodRange.isEmpty() || periodRange.contains(AppUtils.helper.formatMonthYear(Calendar.getInstance()));
    }
}
