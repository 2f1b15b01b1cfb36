/*
 * Turns each document of a Firestore query result into a SessionDto carrying the document's id,
 * keeping input order. A document that fails conversion, or converts to null, is reported to the
 * event logger and the app log and then dropped, so one bad document does not stop the rest. The
 * result may therefore be shorter than the snapshot, and it is empty when the snapshot is.
 */
package app.session.mapping;

import app.analytics2.PeriodEventLogger;
import app.events.AppUtils;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import session.SessionDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses Firestore query snapshots into SessionDto objects.
 * Encapsulates direct mapping and logging.
 */
public final class SessionDtoParser {

    public List<SessionDto> parseSnapshot(QuerySnapshot querySnapshot) {
        List documents = querySnapshot.getDocuments();

        List dtos = new ArrayList();

        for (Object element : documents) {
            DocumentSnapshot doc = (DocumentSnapshot) element;

            SessionDto dto;
            try {
                // toObject maps fields by name. A null result is turned into an exception so it
                // goes through the same logging path as a conversion failure. The copy that
                // follows rebuilds the DTO with every other field unchanged.
                dto = (SessionDto) doc.toObject(SessionDto.class);
                if (dto == null) {
                    throw new IllegalStateException(
                            "Document " + doc.getId() + " couldn't be converted to SessionDto"
                    );
                }
                // Copy document id into the DTO
                dto = dto.copy(
                        doc.getId(),
                        dto.getProgramName(),
                        dto.getProgramId(),
                        dto.getTime(),
                        dto.getLocalEpochDay(),
                        dto.getDurationInSec(),
                        dto.getMoodEmoji(),
                        dto.getNotes(),
                        dto.getOriginalHistoryLine(),
                        dto.getIsFrozen(),
                        dto.getUpdatedAt()
                );
            } catch (Throwable e) {
                // Catching Throwable means errors from toObject or copy are logged as well. The
                // message carries the document id so the bad record can be found.
                String errorMsg = "Error parsing doc " + doc.getId() + ": " + e.getMessage();
                // mask 24: the two trailing parameters take their default values
                PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "critical_2", errorMsg, null, null, 24, null);
                AppUtils.helper.log(errorMsg, "SessionDtoParser");
                dto = null;
            }

            if (dto != null) {
                dtos.add(dto);
            }
        }

        return dtos;
    }

}
