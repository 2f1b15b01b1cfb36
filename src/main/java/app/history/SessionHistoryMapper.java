package app.history;

import kotlin.Pair;
import kotlin.TuplesKt;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session;

import app.calendar.CalendarSessionUIModel;
import app.calendar.SessionUIModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class SessionHistoryMapper {
    /**
     * Formats as dd/MM/yy in the default time zone and locale.
     */
    private final String formatDate(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        var formatter = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        String format = formatter.format(calendar.getTime());
        return format;
    }

    /**
     * Minutes are what is left after whole hours. For example, 3725 s gives "01:02:05" and 125 s
     * gives "02:05". Hours have no cap, so 100 hours or more prints three digits.
     */
    private final String formatDuration(int durationInSeconds) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long hours = timeUnit.toHours((long) durationInSeconds);
        long minutes = timeUnit.toMinutes((long) durationInSeconds) - TimeUnit.HOURS.toMinutes(hours);
        int seconds = durationInSeconds % 60;

        if (hours > 0) {
            String format = String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Integer.valueOf(seconds)});
            return format;
        } else {
            String format2 = String.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Integer.valueOf(seconds)});
            return format2;
        }
    }

    /**
     * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Zeroing them gives local
     * midnight, so sessions on the same local day share one key.
     */
    private final long startOfDay(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * month is 1-based (1 is January), while Calendar.MONTH is 0-based. clear() removes the
     * current time, so the start is midnight on the 1st.
     */
    public final Pair<Long, Long> monthRange(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, 1);
        long monthStart = calendar.getTimeInMillis();
        // The second value is the start of the next month. For December, add() rolls over to
        // January of the following year.
        calendar.add(2, 1);
        return TuplesKt.to(monthStart, calendar.getTimeInMillis());
    }

    /**
     * Days come out in the order they first appear in dbSessions, with no sorting. Empty input
     * gives an empty list.
     */
    public final List<CalendarSessionUIModel> groupByDay(List<? extends Session> dbSessions) {
        // Group the sessions by the start of their day, keeping insertion order
        Map<Long, List<Session>> sessionsByDay = new LinkedHashMap<>();
        for (Session session : dbSessions) {
            Long key = startOfDay(session.getTime());
            List<Session> daySessions = sessionsByDay.get(key);
            if (daySessions == null) {
                daySessions = new ArrayList<>();
                sessionsByDay.put(key, daySessions);
            }
            daySessions.add(session);
        }

        List<CalendarSessionUIModel> destination = new ArrayList<>(sessionsByDay.size());
        for (Map.Entry<Long, List<Session>> entry : sessionsByDay.entrySet()) {
            long day = entry.getKey().longValue();
            List<Session> list = entry.getValue();
            Date date = new Date(day);
            int amountOfSession = list.size();
            destination.add(new CalendarSessionUIModel(date, amountOfSession));
        }

        return destination;
    }

    public final SessionUIModel toHistoryItem(Session session) {
        String date = formatDate(session.getTime());
        String duration = formatDuration(session.getDurationInSec());
        return new SessionUIModel(session.getSessionId(), session.getProgramName(), date, duration, session.getNotes());
    }
}
