/*
 * Holds one recorded session as eleven nullable fields that are set only by the constructors and
 * read through getters. Two constructors exist: one assigns the values directly, and one nulls out
 * the parameters picked by a bit mask. copy and the static copy$default build changed instances
 * the same way, taking values from an existing object per mask bit. equals, hashCode and toString
 * each cover all eleven fields in the constructor's parameter order, so they stay consistent with
 * one another.
 */
package session;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SessionDto {
    public final String getProgramId() {
        return programId;
    }

    public final String getOriginalHistoryLine() {
        return originalHistoryLine;
    }

    /**
     * Every numeric and Boolean getter returns a boxed type that may be null, so unboxing one in
     * Java without a check can throw NullPointerException.
     */
    public final Long getLocalEpochDay() {
        return localEpochDay;
    }

    public final Long getTime() {
        return time;
    }

    public final Integer getDurationInSec() {
        return durationInSec;
    }

    public final Integer getMoodEmoji() {
        return moodEmoji;
    }

    public final Long getUpdatedAt() {
        return updatedAt;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getProgramName() {
        return programName;
    }

    public final String getNotes() {
        return notes;
    }

    public final Boolean getIsFrozen() {
        return isFrozen;
    }

    /**
     * The fields are private and not final, but nothing in this class assigns them after
     * construction, so an instance keeps the values it was built with.
     */
    private Long time;

    private Long localEpochDay;

    private String programId;

    private String originalHistoryLine;

    /**
     * Duration of the session in seconds.
     */
    private Integer durationInSec;

    private Integer moodEmoji;

    private String notes;

    private Boolean isFrozen;

    private Long updatedAt;

    private String sessionId;

    private String programName;

    /**
     * Stores every argument as given, without null checks, so any field may end up null.
     */
    public SessionDto(String sessionId, String programName,
                      String programId, Long time,
                      Long localEpochDay, Integer durationInSec,
                      Integer moodEmoji, String notes,
                      String originalHistoryLine, Boolean isFrozen,
                      Long updatedAt) {
        this.sessionId = sessionId;
        this.programName = programName;
        this.programId = programId;
        this.time = time;
        this.localEpochDay = localEpochDay;
        this.durationInSec = durationInSec;
        this.moodEmoji = moodEmoji;
        this.notes = notes;
        this.originalHistoryLine = originalHistoryLine;
        this.isFrozen = isFrozen;
        this.updatedAt = updatedAt;
    }

    /**
     * Bit i of mask (1, 2, 4 … 1024) forces the i-th parameter, counted in declaration order, to
     * null in place of the passed value; marker is not read. Example: mask 1 | 1024 = 1025 gives
     * null sessionId and null updatedAt and keeps the other nine arguments. Every default here is
     * null, so the passed value of a masked parameter never matters.
     */
    public SessionDto(
            String sessionId,
            String programName,
            String programId,
            Long time,
            Long localEpochDay,
            Integer durationInSec,
            Integer moodEmoji,
            String notes,
            String originalHistoryLine,
            Boolean isFrozen,
            Long updatedAt,
            int mask,
            DefaultConstructorMarker marker
    ) {
        this(
                (mask & 1) != 0 ? null : sessionId,
                (mask & 2) != 0 ? null : programName,
                (mask & 4) != 0 ? null : programId,
                (mask & 8) != 0 ? null : time,
                (mask & 16) != 0 ? null : localEpochDay,
                (mask & 32) != 0 ? null : durationInSec,
                (mask & 64) != 0 ? null : moodEmoji,
                (mask & 128) != 0 ? null : notes,
                (mask & 256) != 0 ? null : originalHistoryLine,
                (mask & 512) != 0 ? null : isFrozen,
                (mask & 1024) == 0 ? updatedAt : null
        );
    }

    /**
     * All eleven values come from the arguments and none from this, so passing null clears a
     * field; use copy$default to keep existing values.
     */
    public final SessionDto copy(
            String sessionId,
            String programName,
            String programId,
            Long time,
            Long localEpochDay,
            Integer durationInSec,
            Integer moodEmoji,
            String notes,
            String originalHistoryLine,
            Boolean isFrozen,
            Long updatedAt
    ) {
        return new SessionDto(
                sessionId, programName, programId,
                time, localEpochDay, durationInSec,
                moodEmoji, notes, originalHistoryLine, isFrozen, updatedAt
        );
    }

    /**
     * For each set bit of mask the value comes from dto, otherwise from the argument, using the
     * same bit order as the mask constructor; object is not read. Example: mask 2047 (all eleven
     * bits) yields a copy equal to dto whatever the arguments are, while 2047 - 128 = 1919 changes
     * only notes.
     */
    public static SessionDto copy$default(
            SessionDto dto,
            String sessionId,
            String programName,
            String programId,
            Long time,
            Long localEpochDay,
            Integer durationInSec,
            Integer moodEmoji,
            String notes,
            String originalHistoryLine,
            Boolean isFrozen,
            Long updatedAt,
            int mask,
            Object object
    ) {
        return dto.copy(
                (mask & 1) != 0 ? dto.sessionId : sessionId,
                (mask & 2) != 0 ? dto.programName : programName,
                (mask & 4) != 0 ? dto.programId : programId,
                (mask & 8) != 0 ? dto.time : time,
                (mask & 16) != 0 ? dto.localEpochDay : localEpochDay,
                (mask & 32) != 0 ? dto.durationInSec : durationInSec,
                (mask & 64) != 0 ? dto.moodEmoji : moodEmoji,
                (mask & 128) != 0 ? dto.notes : notes,
                (mask & 256) != 0 ? dto.originalHistoryLine : originalHistoryLine,
                (mask & 512) != 0 ? dto.isFrozen : isFrozen,
                (mask & 1024) != 0 ? dto.updatedAt : updatedAt
        );
    }

    /**
     * Fields print in constructor order, with null printed as "null"; notes and
     * originalHistoryLine appear in full.
     */
    public String toString() {
        return "SessionDto("
                + "sessionId=" + sessionId + ", "
                + "programName=" + programName + ", "
                + "programId=" + programId + ", "
                + "time=" + time + ", "
                + "localEpochDay=" + localEpochDay + ", "
                + "durationInSec=" + durationInSec + ", "
                + "moodEmoji=" + moodEmoji + ", "
                + "notes=" + notes + ", "
                + "originalHistoryLine=" + originalHistoryLine + ", "
                + "isFrozen=" + isFrozen + ", "
                + "updatedAt=" + updatedAt
                + ")";
    }

    /**
     * Folds the field hashes in constructor order with multiplier 31 and uses 0 for null, covering
     * the same fields as equals, so equal objects get equal hashes; int overflow simply wraps.
     */
    public int hashCode() {
        return (((((((((
                (sessionId != null ? sessionId.hashCode() : 0) * 31
                + (programName != null ? programName.hashCode() : 0)) * 31
                + (programId != null ? programId.hashCode() : 0)) * 31
                + (time != null ? time.hashCode() : 0)) * 31
                + (localEpochDay != null ? localEpochDay.hashCode() : 0)) * 31
                + (durationInSec != null ? durationInSec.hashCode() : 0)) * 31
                + (moodEmoji != null ? moodEmoji.hashCode() : 0)) * 31
                + (notes != null ? notes.hashCode() : 0)) * 31
                + (originalHistoryLine != null ? originalHistoryLine.hashCode() : 0)) * 31
                + (isFrozen != null ? isFrozen.hashCode() : 0)) * 31
                + (updatedAt != null ? updatedAt.hashCode() : 0);
    }

    /**
     * Compares all eleven fields with null-tolerant equality and stops at the first difference;
     * the class is final, so the instanceof test admits only SessionDto itself.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionDto)) return false;
        SessionDto other = (SessionDto) obj;

        if (!Intrinsics.areEqual(sessionId, other.sessionId)) return false;
        if (!Intrinsics.areEqual(programName, other.programName)) return false;
        if (!Intrinsics.areEqual(programId, other.programId)) return false;
        if (!Intrinsics.areEqual(time, other.time)) return false;
        if (!Intrinsics.areEqual(localEpochDay, other.localEpochDay)) return false;
        if (!Intrinsics.areEqual(durationInSec, other.durationInSec)) return false;
        if (!Intrinsics.areEqual(moodEmoji, other.moodEmoji)) return false;
        if (!Intrinsics.areEqual(notes, other.notes)) return false;
        if (!Intrinsics.areEqual(originalHistoryLine, other.originalHistoryLine)) return false;
        if (!Intrinsics.areEqual(isFrozen, other.isFrozen)) return false;
        if (!Intrinsics.areEqual(updatedAt, other.updatedAt)) return false;
        return true;
    }
}
