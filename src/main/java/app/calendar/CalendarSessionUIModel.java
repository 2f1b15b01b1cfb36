/*
 * Immutable value pairing a calendar date with how many times practice happened on it; equality
 * and hashing use both fields.
 */
package app.calendar;

import java.util.Date;
import java.util.Objects;

public final class CalendarSessionUIModel {
    private final Date date;
    private final int practicedTimes;

    public CalendarSessionUIModel(Date date, int practicedTimes) {
        this.date = date;
        this.practicedTimes = practicedTimes;
    }

    public final Date getDate() {
        return this.date;
    }

    public final int getPracticedTimes() {
        return this.practicedTimes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarSessionUIModel)) {
            return false;
        }
        // Dates compare through Date.equals, so two dates match only when they fall on the same
        // millisecond.
        if (!Objects.equals(this.date, ((CalendarSessionUIModel)other).date)) {
            return false;
        }
        if (this.practicedTimes != ((CalendarSessionUIModel)other).practicedTimes) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the date's hash, multiplied by 31, with the count's hash, so instances that equals
        // treats as equal always hash alike.
        return (((Object)this.date).hashCode() * 31) + Integer.hashCode(this.practicedTimes);
    }

    @Override
    public String toString() {
        return "CalendarSessionUIModel(date=" + this.date + ", practicedTimes=" + this.practicedTimes + ')';
    }
}
