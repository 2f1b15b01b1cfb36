/*
 * Holds an in-memory flag telling whether a voice was added, and a localized notice about it. The
 * flag is one static field, shared by the static accessors and the Companion wrappers, and it
 * starts false. Reads and writes through either path see the same value.
 */
package app.common;

import app.events.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VoiceAddedState {
    private static boolean voiceAdded = false;
    public static final Companion Companion = new Companion(null);

    public static final boolean isVoiceAdded() {
        return voiceAdded;
    }

    public static final void setVoiceAdded(boolean added) {
        voiceAdded = added;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final boolean isVoiceAdded() {
            return VoiceAddedState.isVoiceAdded();
        }

        /**
         * Picks the notice by the current language code: English, French, Dutch, Italian or
         * Spanish. Any other code returns an empty string.
         */
        public final String getVoiceAddedMessage() {
            String currentLanguage = AppUtils.helper.currentLanguage();
            switch (currentLanguage) {
                case "en":
                    return "A voice has been added, it's available in the settings!";
                case "fr":
                    return "Une voix a été ajoutée, elle est disponible dans les réglages !";
                case "nl":
                    return "Een stem is toegevoegd, deze is beschikbaar in de instellingen!";
                case "it":
                    return "Una voce è stata aggiunta, è disponibile nelle impostazioni!";
                case "es":
                    return "Se ha añadido una voz, está disponible en los ajustes!";
                default:
                    return "";
            }
        }

        public final void setVoiceAdded(boolean addedVoice) {
            VoiceAddedState.setVoiceAdded(addedVoice);
        }
    }
}
