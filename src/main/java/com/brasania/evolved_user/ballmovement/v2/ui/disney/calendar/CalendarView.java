package com.brasania.evolved_user.ballmovement.v2.ui.disney.calendar;

import app.ui.binding.CalendarLayoutBinding;
import app.calendar.CalendarSessionUIModel;
import app.util.CalendarAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * # CalendarView
 *
 * A custom, embeddable calendar widget that displays a grid-based monthly calendar.
 *
 * ## Major Responsibilities
 * - Render a six-week calendar grid for the displayed month together with the given sessions.
 * - Handle "previous month" and "next month" navigation.
 * - Notify external components when the displayed month changes via [onMonthChangeListener].
 * - Rebuild the grid adapter whenever new sessions are passed to [setSessions].
 *
 * ## Dependencies
 * - [CalendarLayoutBinding]: Inflated layout for calendar grid and header controls.
 * - [CalendarAdapter]: Adapter responsible for rendering day cells.
 * - [CalendarSessionUIModel]: UI model used to display session metadata.
 *
 * ## Notes
 * - The [calendar] instance always tracks the currently displayed month.
 * - Month navigation only notifies the listener; the grid and the title are refreshed by [setSessions].
 * - [updateTitle] keeps the month/year label in sync.
 */
public final class CalendarView extends LinearLayout {

    private CalendarLayoutBinding binding = null;
    private GridView calendarGridView;
    private TextView currentMonth;

    /**
     * The month on screen. add(MONTH, ±1) rolls the year over (December + 1 gives January of the
     * next year). It also clamps the day (Jan 31 + 1 gives Feb 28 or 29). Only month and year
     * matter for the grid and the title.
     */
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Replaced as a whole by setSessions, which rejects null, so this is never null.
     */
    private List<CalendarSessionUIModel> sessions = CollectionsKt.emptyList();
    /**
     * Receives (month 1–12, year). While null, navigation changes the month without telling
     * anyone.
     */
    private Function2 monthChangeListener = null;

    /**
     * Inflates the layout and attaches it to this view. The grid has no adapter and the title
     * stays unset until setSessions is first called.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        CalendarLayoutBinding b = CalendarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(b, "inflate(LayoutInflater.from(context), this, true)");

        binding = b;

        GridView calendarGrid = b.calendarGridView;
        Intrinsics.checkNotNullExpressionValue(calendarGrid, "binding.calendarGridView");

        calendarGridView = calendarGrid;

        TextView currentMonthText = b.currentMonth;
        Intrinsics.checkNotNullExpressionValue(currentMonthText, "binding.currentMonth");

        currentMonth = currentMonthText;

        b.prevMonthButton.setOnClickListener(v -> onPrevClick(this, v));
        b.nextMonthButton.setOnClickListener(v -> onNextClick(this, v));
    }

    private static final void onPrevClick(CalendarView calendarView, View it) {
        Intrinsics.checkNotNullParameter(calendarView, "this$0");
        calendarView.previousMonth();
    }

    private static final void onNextClick(CalendarView calendarView, View it) {
        Intrinsics.checkNotNullParameter(calendarView, "this$0");
        calendarView.nextMonth();
    }

    /**
     * Field 2 is MONTH. Only the listener is told; the title and grid keep showing the old month
     * until setSessions runs again.
     */
    private final void nextMonth() {
        this.calendar.add(2, 1);
        notifyMonthChanged();
    }

    private final void previousMonth() {
        this.calendar.add(2, -1);
        notifyMonthChanged();
    }

    /**
     * Builds 42 cells, six weeks of seven days, starting from the Sunday on or before the 1st. Six
     * weeks always fit: at most 6 leading days plus 31 days is 37.
     */
    private final void updateGrid() {
        updateTitle();

        ArrayList<Date> days = new ArrayList<>();
        Calendar tempCal = Calendar.getInstance();
        tempCal.setTime(this.calendar.getTime());
        // Field 5 is the day of month. Working on a copy leaves the day tracked in calendar
        // untouched.
        tempCal.set(5, 1);

        // Start the grid on the first day of the week containing the 1st of the month
        int firstDayOfWeek = tempCal.get(7);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the grid always starts on Sunday
        // whatever the locale. Example: a 1st on Wednesday (4) steps back 3 days.
        int firstDayOffset = firstDayOfWeek - 1;
        tempCal.add(5, -firstDayOffset);

        while (days.size() < 42) {
            days.add(tempCal.getTime());
            tempCal.add(5, 1);
        }

        GridView gridView = this.calendarGridView;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        Calendar calendar = this.calendar;
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");

        List sessions = this.sessions;

        // A new adapter is built on every call, so cells always reflect the current sessions and
        // month.
        gridView.setAdapter(new CalendarAdapter(context, days, calendar, sessions));
    }

    /**
     * Full month name followed by the four-digit year, in the device locale.
     */
    private final void updateTitle() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        String formattedMonth = dateFormat.format(this.calendar.getTime());
        this.currentMonth.setText(formattedMonth);
    }

    /**
     * Public, so callers can also use it to report the current month without navigating. Does
     * nothing without a listener. December arrives as 12 because get(MONTH) returns 11.
     */
    public final void notifyMonthChanged() {
        Function2 callback = this.monthChangeListener;

        if (callback != null) {
            int month = this.calendar.get(2) + 1;  // 1-based month
            int year = this.calendar.get(1);

            callback.invoke(month, year);
        }
    }

    public final Function2 getOnMonthChangeListener() {
        return this.monthChangeListener;
    }

    public final void setOnMonthChangeListener(Function2 callback) {
        this.monthChangeListener = callback;
    }

    /**
     * The only path that refreshes the title and the grid. Call it after every month change to
     * show the new month. A null list throws.
     */
    public final void setSessions(List<CalendarSessionUIModel> newSessions) {
        Intrinsics.checkNotNullParameter(newSessions, "newSessions");
        this.sessions = newSessions;
        updateGrid();
    }
}
