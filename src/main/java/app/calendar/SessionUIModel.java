/*
 * Immutable display model for one session entry, holding its id, its program name and its already
 * formatted time, duration and note text. A new instance comes either from copy, which takes every
 * field, or from copy$default, which takes chosen fields from an existing model by bit mask.
 * Equality and hashing cover all five fields.
 */
package app.calendar;

import java.util.Objects;

public final class SessionUIModel {
    private final String sessionId;
    private final String programName;
    private final String time;
    private final String duration;
    private final String note;

    public SessionUIModel(String sessionId, String programName, String time, String duration, String note) {
        this.sessionId = sessionId;
        this.programName = programName;
        this.time = time;
        this.duration = duration;
        this.note = note;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getProgramName() {
        return this.programName;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getNote() {
        return this.note;
    }

    public final SessionUIModel copy(String sessionId, String programName, String time, String duration, String note) {
        return new SessionUIModel(sessionId, programName, time, duration, note);
    }

    // Each set bit in mask keeps the corresponding value of the given model.
    public static SessionUIModel copy$default(SessionUIModel sessionUIModel, String sessionId, String programName, String time, String duration, String note, int mask, Object marker) {
        // Bits map in declaration order: 1 sessionId, 2 programName, 4 time, 8 duration, 16 note.
        // For example, mask 6 keeps the model's programName and time and uses the passed
        // sessionId, duration and note.
        String resolvedSessionId = (mask & 1) != 0 ? sessionUIModel.sessionId : sessionId;
        String resolvedProgramName = (mask & 2) != 0 ? sessionUIModel.programName : programName;
        // The last three overwrite their parameters instead of using new locals, and the result is
        // the same as for the first two.
        if ((mask & 4) != 0) {
            time = sessionUIModel.time;
        }
        if ((mask & 8) != 0) {
            duration = sessionUIModel.duration;
        }
        if ((mask & 16) != 0) {
            note = sessionUIModel.note;
        }
        return sessionUIModel.copy(resolvedSessionId, resolvedProgramName, time, duration, note);
    }

    @Override
    public String toString() {
        return "SessionUIModel(sessionId=" + this.sessionId + ", programName=" + this.programName + ", time=" + this.time + ", duration=" + this.duration + ", note=" + this.note + ')';
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the five fields in declaration order; note alone maps null to
        // 0, while the other four are hashed directly.
        return ((((((this.sessionId.hashCode() * 31) + this.programName.hashCode()) * 31) + this.time.hashCode()) * 31) + this.duration.hashCode()) * 31 + (this.note == null ? 0 : this.note.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionUIModel)) {
            return false;
        }
        // Fields are compared with Objects.equals, so null matches null, and the first field that
        // differs ends the check.
        if (!Objects.equals(this.sessionId, ((SessionUIModel)other).sessionId)) {
            return false;
        }
        if (!Objects.equals(this.programName, ((SessionUIModel)other).programName)) {
            return false;
        }
        if (!Objects.equals(this.time, ((SessionUIModel)other).time)) {
            return false;
        }
        if (!Objects.equals(this.duration, ((SessionUIModel)other).duration)) {
            return false;
        }
        if (!Objects.equals(this.note, ((SessionUIModel)other).note)) {
            return false;
        }
        return true;
    }
}
