/*
 * Event type for ad callbacks whose only shown subtype is the singleton impression event.
 */
package app.ads2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AdsEvent {

    /**
     * The marker parameter lets nested subclasses reach the private constructor.
     */
    public AdsEvent(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    private AdsEvent() {
    }

    // A simple implementation of AdsEvent for ad impressions.
    public static final class ImpressionEvent extends AdsEvent {
        public static final ImpressionEvent INSTANCE = new ImpressionEvent();

        private ImpressionEvent() {
            super(null);
        }
    }

}
