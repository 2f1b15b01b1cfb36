/*
 * Maps a list of SessionDto to domain Sessions in order, all or nothing. The first DTO that
 * toSession rejects aborts the whole call with an IllegalStateException that names that DTO's id
 * and keeps the original exception as its cause.
 */
package app.session.mapping;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session;
import kotlin.collections.CollectionsKt;
import session.SessionDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SessionListMapper {
    public final List<Session> toSessions(List dtos) {
        Iterable items = (Iterable) dtos;
        // Capacity is the input's size when it is a Collection, else 10, so a List input is
        // allocated exactly once.
        Collection sessions = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            SessionDto it = (SessionDto)item;
            Session session = null;

                try {
                    Object mapped = SessionDtoToDomainKt.toSession(it);
                    session = (Session) mapped;
                } catch (IllegalStateException e) {
                    throw new IllegalStateException("Error parsing SessionDto[id=" + it.getSessionId() + "]: " + e.getMessage(), e);
                }

                sessions.add(session);
        }

        return (List)sessions;
    }
}
