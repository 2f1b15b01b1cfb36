/*
 * Defers a date-keyed write built by ErrorReporter. It sends either the captured map or a
 * one-field increment to FirestoreRepository.logEventForDate.
 */
package app.analytics2;

import kotlin.TuplesKt;
import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository;
import com.google.firebase.firestore.FieldValue;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SaveDocumentTask extends Lambda implements Function0 {
    final Map dataMap;
    final String collectionName;
    final String key;

    SaveDocumentTask(Map dataMap, String collectionName, String key) {
        super(0);
        this.dataMap = dataMap;
        this.collectionName = collectionName;
        this.key = key;
    }
    public final void execute() {
        Map map = this.dataMap;
        if (map != null) {
            FirestoreRepository.Companion.logEventForDate(this.collectionName, map);
        } else {
            // With no map, key becomes a field name that gets FieldValue.increment(1).
            // ErrorReporter passes the error message as key, so the message text is the field that
            // is incremented.
            FirestoreRepository.Companion.logEventForDate(this.collectionName,
                    MapsKt.mapOf(TuplesKt.to(this.key, FieldValue.increment(1L))));
        }

    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }
}
