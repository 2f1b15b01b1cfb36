/*
 * Defers a period-event write, created by PeriodEventLogger and run through invoke. It picks a
 * FirestoreRepository call by whether a data map was captured.
 */
package app.analytics2;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogPeriodEventTask extends Lambda implements Function0 {
    final Map dataMap;
    final String collectionName;
    final String documentName;
    final String key;

    LogPeriodEventTask( Map dataMap, String collectionName, String documentName, String key) {
        super(0);
        this.dataMap = dataMap;
        this.collectionName = collectionName;
        this.documentName = documentName;
        this.key = key;
    }
    public final void execute() {
        Map map = this.dataMap;
        // A null map writes only the key under the collection and document. A non-null map writes
        // the whole map, and key goes unused.
        if (map == null) {
            FirestoreRepository.Companion.logSingleKey(this.collectionName, this.documentName, this.key);
        } else {
            FirestoreRepository.Companion.logEventDocument(this.collectionName, this.documentName, map);
        }
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }
}
