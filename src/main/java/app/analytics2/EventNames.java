/*
 * Holds a shared builder whose buildEventName returns a string with the same characters as the
 * given collection name, for example "Event" for the call made when counting key events.
 */
package app.analytics2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builder for the collection names used for events.
 */
public abstract class EventNames {
    public static final EventNames.EventNameBuilder companion = new EventNames.EventNameBuilder((DefaultConstructorMarker)null);

    public static final class EventNameBuilder {
        /**
         * The marker is ignored; this public constructor only delegates to the private one.
         */
        public EventNameBuilder(DefaultConstructorMarker marker) {
            this();
        }

        public final String buildEventName(String collectionName) {
            Intrinsics.checkNotNullParameter(collectionName, "collectionName");
            return "" + collectionName;
        }

        private EventNameBuilder() {
        }
    }
}
