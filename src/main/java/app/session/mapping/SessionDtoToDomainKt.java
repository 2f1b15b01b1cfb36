/*
 * Converts a SessionDto into a domain Session, throwing IllegalStateException when sessionId,
 * programName, programId, time or durationInSec is null. The remaining fields get fallbacks: the
 * local epoch day is derived from time, mood defaults to 0, the frozen flag to false, and
 * updatedAt to time. SessionListMapper calls this for each item and wraps any failure with the
 * DTO's id.
 */
package app.session.mapping;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session;
import session.SessionDto;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Maps SessionDto -> Session (domain)
 */

public abstract class SessionDtoToDomainKt {

    public static final Session toSession(SessionDto toSession) {
        String id = toSession.getSessionId();
        if (id == null) {
            throw new IllegalStateException("sessionId" + " is null");
        } else {
            String programName = toSession.getProgramName();
            if (programName == null) {
                throw new IllegalStateException("SessionDto.programName" + " is null");
            }
            String programId = toSession.getProgramId();
            if (programId == null) {
                throw new IllegalStateException("SessionDto.programId" + " is null");
            }

            Number timeValue = toSession.getTime();
            if (timeValue == null) {
                throw new IllegalStateException("SessionDto.time" + " is null");
            } else {
                long time = timeValue.longValue();
                Long day = toSession.getLocalEpochDay();
                long localEpochDay;
                // A stored day takes precedence. Otherwise the day is computed from time in the
                // device's default zone, so the same millis can map to different days on different
                // devices. Example: time 0 gives epoch day 0 in UTC but -1 in any zone behind UTC,
                // where that instant still falls on the previous day.
                if (day != null) {
                    localEpochDay = day.longValue();
                } else {
                    Number millisValue = toSession.getTime();
                    if (millisValue == null) {
                        throw new IllegalStateException("SessionDto.time" + " is null");
                    }

                    long millis = millisValue.longValue();
                    LocalDate localDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
                    localEpochDay = localDate.toEpochDay();
                }

                Number durationValue = toSession.getDurationInSec();
                if (durationValue == null) {
                    throw new IllegalStateException("SessionDto.durationInSec" + " is null");
                } else {
                    // intValue narrows the Number: a fractional value is truncated, and a long
                    // beyond int range wraps.
                    int durationInSec = durationValue.intValue();
                    Integer moodValue = toSession.getMoodEmoji();
                    // A missing mood maps to 0 and a missing frozen flag to false, so absent and
                    // explicit default values look the same in the Session.
                    int moodEmoji = moodValue != null ? moodValue.intValue() : 0;
                    String notes = toSession.getNotes();
                    String originalHistoryLine = toSession.getOriginalHistoryLine();
                    Boolean frozenValue = toSession.getIsFrozen();
                    boolean isFrozen = frozenValue != null ? frozenValue.booleanValue() : false;
                    Long updatedValue = toSession.getUpdatedAt();
                    long updatedAt;
                    // Without a stored updatedAt, the session's time value stands in as its
                    // last-update value.
                    if (updatedValue != null) {
                        updatedAt = updatedValue.longValue();
                    } else {
                        Number fallbackTime = toSession.getTime();
                        if (fallbackTime == null) {
                            throw new IllegalStateException("SessionDto.time" + " is null");
                        }

                        updatedAt = fallbackTime.longValue();
                    }

                    return new Session(id, programName, programId, time, localEpochDay, durationInSec, moodEmoji, notes, originalHistoryLine, isFrozen, updatedAt);
                }
            }
        }
    }
}
