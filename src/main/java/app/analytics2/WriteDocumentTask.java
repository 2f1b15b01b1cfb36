/*
 * Defers a write that passes the captured collection name, document name and map unchanged to
 * FirestoreRepository.logCollectionEvent. This is the task CollectionWriter hands to
 * FirebaseAuthChecker.ensureSignedIn.
 */
package app.analytics2;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class WriteDocumentTask extends Lambda implements Function0 {
    final String collectionName;
    final String documentName;
    final Map dataMap;

    WriteDocumentTask(String collectionName, String documentName, Map dataMap) {
        super(0);
        this.collectionName = collectionName;
        this.documentName = documentName;
        this.dataMap = dataMap;
    }
    public final void execute() {
        // There is no exception handling here, so a failing write propagates out of invoke.
        FirestoreRepository.Companion.logCollectionEvent(this.collectionName, this.documentName, this.dataMap);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }
}
