/*
 * Holds, immutably, what the post-session screen shows: the session id, streak, notes, the
 * continued flag, display preferences and two preformatted labels. Changes go through copy or
 * copy$default, which each build a new instance. equals and hashCode use all seven fields, so two
 * states with equal fields are interchangeable.
 */
package app.taltano;

import app.streak.StreakState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EndSessionUiState {

    /**
     * Unique identifier of the session data to load.
     */
    private final String sessionId;

    /**
     * Current streak information.
     */
    private final StreakState streakDays;
    /**
     * User typed notes, defaults to empty string.
     */
    private final String notes;
    /**
     * Whether the user pressed continue.
     */
    private final boolean continued;
    /**
     * User display preferences.
     */
    private final PostBWUIPreferences uiPreferences;

    /**
     * Label for the streak days.
     */
    private final String streakDayslabel;

    /**
     * Daily minutes practiced.
     */
    private final String dailyMinutesPracticed;

    /**
     * Every reference argument must be non-null, or the Intrinsics check throws before any field
     * is set. continued is a primitive and needs no check.
     */
    public EndSessionUiState(String sessionId, StreakState streakDays, String notes, boolean continued, PostBWUIPreferences uiPreferences, String streakDayslabel, String dailyMinutesPracticed) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(streakDays, "streakDays");
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(uiPreferences, "uiPreferences");
        Intrinsics.checkNotNullParameter(streakDayslabel, "streakDayslabel");
        Intrinsics.checkNotNullParameter(dailyMinutesPracticed, "dailyMinutesPracticed");
        this.sessionId = sessionId;
        this.streakDays = streakDays;
        this.notes = notes;
        this.continued = continued;
        this.uiPreferences = uiPreferences;
        this.streakDayslabel = streakDayslabel;
        this.dailyMinutesPracticed = dailyMinutesPracticed;
    }

    /**
     * A set bit in i replaces the matching argument with a default: 2 the streak, 4 notes with "",
     * 8 continued with false, 16 the preferences, 32 and 64 the two labels with "". sessionId has
     * no default bit, so it is always taken from the caller. For example, mask 112 = 16+32+64
     * replaces a null preferences argument and both null labels.
     */
    public EndSessionUiState(String str, StreakState streakState, String str2, boolean z, PostBWUIPreferences postBWUIPreferences, String str3, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, (i & 2) != 0 ? new StreakState(0, 0, 0L, 0L, 15, null) : streakState, (i & 4) != 0 ? "" : str2, (i & 8) != 0 ? false : z, (i & 16) != 0 ? new PostBWUIPreferences(false, false, false, false, 15, null) : postBWUIPreferences, (i & 32) != 0 ? "" : str3, (i & 64) != 0 ? "" : str4);
    }

    /**
     * Here a set bit keeps the current field and a clear bit takes the argument. For example, mask
     * 123 (127 minus 4) keeps every field except notes, so only the notes argument is used. The
     * trailing Object is ignored.
     */
    public static EndSessionUiState copy$default(EndSessionUiState state, String sessionId, StreakState streakDays, String notes, boolean continued, PostBWUIPreferences uiPreferences, String streakDayslabel, String dailyMinutesPracticed, int mask, Object unused) {
        return state.copy((mask & 1) != 0 ? state.sessionId : sessionId, (mask & 2) != 0 ? state.streakDays : streakDays, (mask & 4) != 0 ? state.notes : notes,
                (mask & 8) != 0 ? state.continued : continued, (mask & 16) != 0 ? state.uiPreferences : uiPreferences, (mask & 32) != 0 ? state.streakDayslabel : streakDayslabel,
                (mask & 64) != 0 ? state.dailyMinutesPracticed : dailyMinutesPracticed);
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final StreakState getStreakDays() {
        return this.streakDays;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final boolean getContinued() {
        return this.continued;
    }

    public final PostBWUIPreferences getUiPreferences() {
        return this.uiPreferences;
    }

    public final String getStreakDayslabel() {
        return this.streakDayslabel;
    }

    public final String getDailyMinutesPracticed() {
        return this.dailyMinutesPracticed;
    }

    /**
     * This runs the same null checks as the constructor, so a copy can never hold a null reference
     * field.
     */
    public final EndSessionUiState copy(String sessionId, StreakState streakDays, String notes, boolean continued, PostBWUIPreferences uiPreferences, String streakDayslabel, String dailyMinutesPracticed) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(streakDays, "streakDays");
        Intrinsics.checkNotNullParameter(notes, "notes");
        Intrinsics.checkNotNullParameter(uiPreferences, "uiPreferences");
        Intrinsics.checkNotNullParameter(streakDayslabel, "streakDayslabel");
        Intrinsics.checkNotNullParameter(dailyMinutesPracticed, "dailyMinutesPracticed");
        return new EndSessionUiState(sessionId, streakDays, notes, continued, uiPreferences, streakDayslabel, dailyMinutesPracticed);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EndSessionUiState)) {
            return false;
        }
        EndSessionUiState endSessionUiState = (EndSessionUiState) other;
        // continued is compared by value and the other fields through Intrinsics.areEqual, which
        // uses each field's own equals.
        return Intrinsics.areEqual(this.sessionId, endSessionUiState.sessionId) && Intrinsics.areEqual(this.streakDays, endSessionUiState.streakDays) && Intrinsics.areEqual(this.notes, endSessionUiState.notes) && this.continued == endSessionUiState.continued && Intrinsics.areEqual(this.uiPreferences, endSessionUiState.uiPreferences) && Intrinsics.areEqual(this.streakDayslabel, endSessionUiState.streakDayslabel) && Intrinsics.areEqual(this.dailyMinutesPracticed, endSessionUiState.dailyMinutesPracticed);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, counting continued as 1
        // or 0. Overflow wraps silently. States equal under equals give the same result.
        return (((((((((((this.sessionId.hashCode() * 31) + this.streakDays.hashCode()) * 31) + this.notes.hashCode()) * 31) + (this.continued ? 1 : 0)) * 31) + this.uiPreferences.hashCode()) * 31) + this.streakDayslabel.hashCode()) * 31) + this.dailyMinutesPracticed.hashCode();
    }

    @Override
    public String toString() {
        String str = this.sessionId;
        StreakState streakState = this.streakDays;
        String str2 = this.notes;
        boolean z = this.continued;
        PostBWUIPreferences postBWUIPreferences = this.uiPreferences;
        String str3 = this.streakDayslabel;
        // Prints the fields in declaration order. notes appears verbatim, so user text ends up in
        // any log that prints this state.
        return "EndSessionUiState(sessionId=" + str + ", streakDays=" + streakState + ", notes=" + str2 + ", continued=" + z + ", uiPreferences=" + postBWUIPreferences + ", streakDayslabel=" + str3 + ", dailyMinutesPracticed=" + this.dailyMinutesPracticed + ")";
    }
}
