/*
 * Supplies a built-in reminder list and a default day list, and converts reminder lists to and
 * from JSON with Gson. The default list is built once when the class loads, while defaultDays
 * builds a new list on every call.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation;

import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;

import app.events.AppUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public abstract class PositiveAffirmationReminderKt {

    /**
     * Built once, so generateId runs a single time and every caller sees the same reminder with
     * the same id; listOf gives a read-only list.
     */
    private static final List<PositiveAffirmationReminder> defaultReminders = CollectionsKt.listOf(
            new PositiveAffirmationReminder(
                    AppUtils.helper.generateId(),
                    defaultDays(),
                    new AffirmationTime(8, 0),
                    new AffirmationTime(23, 0),
                    9,
                    CollectionsKt.listOf("global_id"),
                    false
            )
    );

    public static List<PositiveAffirmationReminder> getDefaultReminders() {
        return defaultReminders;
    }

    public static List<Integer> defaultDays() {
        // mutableListOf makes a new list on each call, so a caller changing its list leaves other
        // lists untouched.
        return CollectionsKt.mutableListOf(new Integer[]{0, 1, 2, 4, 5, 6});
    }

    /**
     * Convert a list of reminders into a JSON string.
     */
    public static String toJson(List<PositiveAffirmationReminder> list) {
        String json = new Gson().toJson(list);
        return json;
    }

    /**
     * Convert a JSON string back into a list of reminders.
     */
    public static List<PositiveAffirmationReminder> fromJson(String json) {
        // The TypeToken keeps the element type, so Gson builds reminder objects rather than
        // generic maps; Gson returns null for null or empty input.
        Type type = new TypeToken<List<? extends PositiveAffirmationReminder>>() {}.getType();
        return new Gson().fromJson(json, type);
    }

}
