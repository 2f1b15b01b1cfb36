/*
 * Reads the documents of a Firestore QuerySnapshot into BelreNiaDto objects, in document order,
 * with the document id set on each copy. A document that fails to convert, or converts to null, is
 * logged to PeriodEventLogger and AppUtils.helper and left out instead of stopping the batch. The
 * result can therefore be shorter than the snapshot, and it is empty for an empty snapshot.
 */
package app.mapper;

import app.events.AppUtils;

import app.ralrevo.BelreNiaDto;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.PeriodEventLogger;

public final class BelreNiaSnapshotParser {
    public final List parseDocuments(QuerySnapshot querySnapshot) {
        List<DocumentSnapshot> documents = querySnapshot.getDocuments();

        Iterable<DocumentSnapshot> documentIterable = documents;
        ArrayList<BelreNiaDto> parsedDtos = new ArrayList<>();
        for (DocumentSnapshot doc : documentIterable) {
            BelreNiaDto belreNiaDto;
            try {
                BelreNiaDto rawDto = (BelreNiaDto) doc.toObject(BelreNiaDto.class);
                // copy of the converted DTO with the document id set, all other fields kept
                if (rawDto == null || (belreNiaDto = BelreNiaDto.copy$default(rawDto, doc.getId(), null, null, null, null, null, null, null, null, null, null, null, 4094, null)) == null) {
                    throw new IllegalStateException("Document " + doc.getId() + " couldn\u2019t be converted to BelreNiaDto");
                }
            } catch (Throwable e) {
                String errorMessage = "Error parsing doc " + doc.getId() + ": " + e.getMessage();
                PeriodEventLogger.logPeriodEventDefault(new PeriodEventLogger(), "bug", "critical_2", errorMessage, null, null, 24, null);
                AppUtils.helper.log(errorMessage, "BelreNiaDtoParser");
                belreNiaDto = null;
            }
            // documents that could not be parsed are skipped
            if (belreNiaDto != null) {
                parsedDtos.add(belreNiaDto);
            }
        }
        List<BelreNiaDto> breathWorks = parsedDtos;
        return breathWorks;
    }
}
