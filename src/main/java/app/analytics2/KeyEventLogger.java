package app.analytics2;

import kotlin.TuplesKt;

import com.google.firebase.firestore.FieldValue;

import kotlin.collections.MapsKt;

import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirebaseAuthChecker;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Counts key events in the "Event" collection.
 */
public final class KeyEventLogger {

    /**
     * Increment the counter stored under key in the "Event" collection.
     *
     * @param key Key/event identifier
     */
    public final void logKeyEvent(String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        // buildEventName returns its argument unchanged, so the collection is "Event".
        String str = EventNames.companion.buildEventName("Event");
        // FieldValue.increment adds 1 to the field named key on the server, so repeated calls
        // count up instead of overwriting.
        Map map = MapsKt.mapOf(
                TuplesKt.to(key, FieldValue.increment(1L))
        );

        FirebaseAuthChecker.authChecker.ensureSignedIn(
                new LogKeyEventTask(str, map)
        );
    }
}
