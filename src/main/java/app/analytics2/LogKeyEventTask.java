/*
 * Defers a call to FirestoreRepository.logEvent with a captured event name and map, run through
 * invoke. Unlike LogEventTask it catches nothing, so a failure propagates to whoever invokes it.
 */
package app.analytics2;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogKeyEventTask extends Lambda implements Function0 {
    final String eventName;
    final Map map;

    LogKeyEventTask(String eventName, Map map) {
        super(0);
        this.eventName = eventName;
        this.map = map;
    }
    public final void execute() {
        FirestoreRepository.Companion.logEvent(this.eventName, this.map);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }
}
