/*
 * Builds a SessionDto from a domain Session through the Kotlin default-argument constructor,
 * boxing the numeric fields. programId, localEpochDay, isFrozen and updatedAt are not read from
 * the Session; they take the DTO's own defaults instead.
 */
package app.session.mapping;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session;
import session.SessionDto;

public abstract class SessionToDtoKt {

    public static final SessionDto toSessionDto(Session toSessionDto) {
        // The mask 1556 is 4+16+512+1024, setting bits 2, 4, 9 and 10, which are the positions of
        // the four null arguments. Changing which arguments are defaulted means recomputing it.
        return new SessionDto(
                toSessionDto.getSessionId(),                         // sessionId
                toSessionDto.getProgramName(),                       // programName
                null,                                                // programId (default)
                Long.valueOf(toSessionDto.getTime()),                              // time (millis)
                null,                                                // localEpochDay (default)
                Integer.valueOf(toSessionDto.getDurationInSec()),                   // durationInSec
                Integer.valueOf(toSessionDto.getMoodEmoji()),                       // moodEmoji
                toSessionDto.getNotes(),                             // notes
                toSessionDto.getOriginalHistoryLine(),               // originalHistoryLine
                null,                                                // isFrozen (default)
                null,                                                // updatedAt (default)
                1556,                                                // mask of parameters that take their default values
                null                                                 // default constructor marker
        );
    }

}
