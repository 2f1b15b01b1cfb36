package app.util;

import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    private DateUtils() {
    }

    /**
     * True when the month or the year differs. Comparing months alone would treat the same month
     * in different years as equal.
     */
    public final boolean isDifferentMonth(Date date1, Calendar cal2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        boolean isSameMonth = calendar.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean isSameYear = calendar.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        return !isSameMonth || !isSameYear;
    }

    /**
     * Compares local calendar days in the default time zone, ignoring the time of day.
     */
    public final boolean sameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    public static final DateUtils INSTANCE = new DateUtils();

    // [history] the static form CalendarAdapter calls
    public static boolean isSameDay(Date date1, Date date2) {
        return INSTANCE.sameDay(date1, date2);
    }

    public static Date getCurrentDate() {
        return new Date();
    }
}
