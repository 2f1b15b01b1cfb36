/*
 * Draws each date of a calendar grid for the dates list. getView reuses or inflates a cell and
 * writes the day number, then applyCellStyle styles it. A date gets a green rounded background
 * when a session on that day has practicedTimes above zero, and a count badge when that count is
 * above one. Today's text is blue, and dates outside monthToDisplayCalendar are grey. Badges are
 * tagged so a reused cell can drop them.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.calendar.CalendarSessionUIModel
import app.dialog2.DrawableFactory
import com.brasania.evolved_user.ballmovement.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarAdapter(
    context: Context,
    private val dates: List<Date>,
    private val monthToDisplayCalendar: Calendar,
    private val sessions: List<CalendarSessionUIModel>
) : ArrayAdapter<Date>(context, R.layout.calendar_date_cell, dates) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Read once when the adapter is built, so "today" stays the same for this adapter's whole
     * life.
     */
    private val todayCalendar: Calendar = Calendar.getInstance()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val date = dates[position]

        // A reused convertView keeps its old styling, and applyCellStyle clears that before it
        // styles the cell again.
        val view = convertView ?: inflater.inflate(R.layout.calendar_date_cell, parent, false)
        val dateText = view.findViewById<TextView>(R.id.dateText)

        // The "d" pattern prints the day of the month without padding, so the fifth prints "5",
        // not "05".
        dateText.text = SimpleDateFormat("d", Locale.getDefault()).format(date)

        applyCellStyle(view, dateText, date)

        return view
    }

    private fun applyCellStyle(view: View, dateText: TextView, date: Date) {
        val isToday = DateUtils.isSameDay(date, todayCalendar.time)
        val hasSessions = hasSessionsOn(date)

        // A recycled cell may still carry the session background and count badge of another date.
        view.background = null
        // The badge is found by its tag and removed from its own parent.
        view.findViewWithTag<View>(COUNT_BADGE_TAG)?.let { (it.parent as ViewGroup).removeView(it) }

        // The combined case is checked first, so today with sessions keeps the session background
        // but gets blue text. Other days outside the displayed month turn grey.
        when {
            isToday && hasSessions -> applyDateAndTodayStyle(view, dateText, date)
            isToday -> applyBlueTextStyle(dateText)
            hasSessions -> applySessionStyle(view, dateText, date)
            else -> dateText.setTextColor(context.getColor(
                if (DateUtils.INSTANCE.isDifferentMonth(date, monthToDisplayCalendar))
                    R.color.Gray
                else
                    R.color.black_white_text_color
            ))
        }
    }

    private fun applySessionStyle(view: View, dateText: TextView, date: Date) {
        dateText.setTextColor(Color.BLACK)
        view.background = DrawableFactory.INSTANCE.createRoundedDrawableRes(
            context,
            R.color.kind_of_green,
            20f
        )
        // Runs only after hasSessionsOn found a same-day session, so this list has at least one
        // entry. The count shown comes from its first entry, in the order of sessions.
        val sessionsOnDate = filterSessionsForDate(sessions, date)
        val timesPracticed = sessionsOnDate[0].practicedTimes

        // Two or more gets a badge: a count of 3 shows "3", while a count of 1 shows none.
        if (timesPracticed > 1) {
            // The cast requires the cell layout's root view to be a ConstraintLayout.
            addCountBadge(view as ConstraintLayout, timesPracticed)
        }
    }
    private fun applyBlueTextStyle(dateText: TextView) {
        dateText.setTextColor(Color.BLUE)
    }

    private fun applyDateAndTodayStyle(view: View, dateText: TextView, date: Date) {
        // Blue for today
        applySessionStyle(view, dateText, date)
        // Must come after applySessionStyle, which sets the text to black.
        dateText.setTextColor(Color.BLUE)
    }

    private fun addCountBadge(parent: ConstraintLayout, count: Int) {
        val badge = TextView(context).apply {
            text = count.toString()
            textSize = 8f
            setTextColor(Color.BLACK)
            id = View.generateViewId()
            tag = COUNT_BADGE_TAG
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }

        // The badge is added before the ConstraintSet clones the parent, so the set holds an entry
        // for the badge's id.
        parent.addView(badge)

        val set = ConstraintSet()
        set.clone(parent)
        // Pins the badge to the cell's bottom-end corner, 18 pixels in from both the bottom and
        // end edges.
        set.connect(
            badge.id, ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 18
        )
        set.connect(
            badge.id, ConstraintSet.END,
            ConstraintSet.PARENT_ID, ConstraintSet.END, 18
        )
        set.applyTo(parent)
    }

    private fun filterSessionsForDate(
        sessions: List<CalendarSessionUIModel>,
        date: Date
    ): List<CalendarSessionUIModel> {
        return sessions.filter { DateUtils.isSameDay(it.date, date) }
    }

    /**
     * Sessions on this date whose practicedTimes is zero or less do not count, so such a date
     * falls through to the plain styles.
     */
    private fun hasSessionsOn(date: Date): Boolean {
        return sessions.any {
            DateUtils.isSameDay(it.date, date) && it.practicedTimes > 0
        }
    }

    private companion object {
        const val COUNT_BADGE_TAG = "calendarCountBadge"
    }
}
