package app.analytics2;

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writer class for arbitrary Firebase Firestore collections.
 * Delegates to FirestoreRepository under FirebaseAuthChecker.
 */
public final class CollectionWriter {

    /**
     * Write a single document to a generic collection.
     *
     * @param collName Firestore collection name
     * @param colName2 second name handed on to the repository
     * @param dataMap  data to store
     */
    public final void writeDocument(String collName,
                                           String colName2,
                                           Map dataMap
    ) {
        Intrinsics.checkNotNullParameter(collName, "collName");
        Intrinsics.checkNotNullParameter(colName2, "colName2");
        Intrinsics.checkNotNullParameter(dataMap, "dataMap");

        // The write is wrapped in a task and only runs through runIfAuthenticated. All three
        // arguments are passed on unchanged, with no check for empty names.
        FirebaseAuthChecker.authChecker.ensureSignedIn(
                new WriteDocumentTask(collName, colName2, dataMap)
        );
    }
}
