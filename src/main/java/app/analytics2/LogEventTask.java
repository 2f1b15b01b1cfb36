/*
 * Wraps one nested-path write as a no-argument Kotlin function, so it can be handed to
 * FirebaseAuthChecker.ensureSignedIn. When invoked, it calls FirestoreRepository.logNestedEvent
 * with the captured names and map. Any throwable is reported as a "bug" document instead of
 * escaping.
 */
package app.analytics2;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogEventTask extends Lambda implements Function0 {
    final String collectionName;
    final String documentName;
    final String subCollectionName;
    final String subDocumentName;
    final Map dataMap;

    LogEventTask(String collectionName,
                      String documentName,
                      String subCollectionName,
                      String subDocumentName,
                      Map dataMap) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.collectionName = collectionName;
        this.documentName = documentName;
        this.subCollectionName = subCollectionName;
        this.subDocumentName = subDocumentName;
        this.dataMap = dataMap;
    }
    public final void execute() {
        try {
            FirestoreRepository.Companion.logNestedEvent(
                    this.collectionName,
                    this.documentName,
                    this.subCollectionName,
                    this.subDocumentName,
                    this.dataMap);
        } catch (Throwable e) {
            // A throwable with no message yields "event error: null" through string concatenation.
            ErrorReporter.logDocumentDefault(
                    new ErrorReporter(), "bug",
                    "event error: " + e.getMessage(),
                    null, null, 12,
                    null);
        }
    }

    @Override
    public Object invoke() {
        this.execute();
        // Returning Unit.INSTANCE satisfies Function0's Object result; callers get no value.
        return Unit.INSTANCE;
    }
}
