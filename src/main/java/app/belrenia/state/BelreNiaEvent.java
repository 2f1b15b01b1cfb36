/*
 * Represents events as a small hierarchy: OnAudioChange carries a non-null BackgroundAudioChoice,
 * and Idle is a singleton with no data. Each nested subclass calls the public marker constructor
 * with null, which only forwards to the private no-argument one.
 */
package app.belrenia.state;

import app.bralavio.BackgroundAudioChoice;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BelreNiaEvent {
    public BelreNiaEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private BelreNiaEvent() {}

    public static final class OnAudioChange extends BelreNiaEvent {
        private final BackgroundAudioChoice backgroundAudioChoice;

        public OnAudioChange(BackgroundAudioChoice backgroundAudioChoice) {
            super(null);
            // Throws on null, so every OnAudioChange holds a choice and hashCode can call it
            // directly.
            Intrinsics.checkNotNullParameter(backgroundAudioChoice, "backgroundAudioChoice");
            this.backgroundAudioChoice = backgroundAudioChoice;
        }

        public final BackgroundAudioChoice getBackgroundAudioChoice() {
            return this.backgroundAudioChoice;
        }

        @Override
        public String toString() {
            return "OnAudioChangeBelreNia(backgroundAudioChoice=" + this.backgroundAudioChoice + ')';
        }

        @Override
        public int hashCode() {
            return this.backgroundAudioChoice.hashCode();
        }

        /**
         * Two events are equal exactly when their choices are equal, which matches hashCode being
         * the choice's own hash.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnAudioChange)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.backgroundAudioChoice, (Object) ((OnAudioChange) obj).backgroundAudioChoice)) {
                return false;
            }
            return true;
        }
    }

    public static final class Idle extends BelreNiaEvent {
        /**
         * Idle keeps Object's identity equality, which works because the private constructor
         * allows only this one instance.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }
}
