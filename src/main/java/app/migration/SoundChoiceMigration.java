/*
 * Copies the integer sound choice into its string key and then deletes the integer entry, both in
 * the "global" store. -1 is the read default, so a missing entry leaves both keys untouched, and
 * once the integer entry is removed, later calls do nothing.
 */
package app.migration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.data2.PreferencesStore;

/**
 * Moves the legacy integer "soundChoice" preference to the string based
 * "soundChoiceId" preference and removes the old entry.
 */
public final class SoundChoiceMigration {

    public static final Companion Companion = new Companion(null);

    public static final int VERSION = 8;

    private final PreferencesStore sharedPreferencesRepository;

    public SoundChoiceMigration(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(
                sharedPreferencesRepository,
                "sharedPreferencesRepository"
        );
        this.sharedPreferencesRepository = sharedPreferencesRepository;
    }

    public void migrate() {
        int legacySoundChoice = loadSoundChoice();

        // A stored value of -1 cannot be told apart from a missing one and is left in place. For
        // example, 4 is written as the string "4" and then the integer key is removed.
        if (legacySoundChoice != -1) {
            // Saving before clearing means the old value is still there if the write of the new
            // key does not happen.
            saveSoundChoiceId(legacySoundChoice);
            clearSoundChoice();
        }
    }

    private void saveSoundChoiceId(int soundChoiceId) {
        sharedPreferencesRepository.putString(
                "global",
                "soundChoiceId",
                String.valueOf(soundChoiceId)
        );
    }

    private int loadSoundChoice() {
        return sharedPreferencesRepository.getInt(
                "global",
                "soundChoice",
                -1
        );
    }

    private void clearSoundChoice() {
        sharedPreferencesRepository.remove(
                "global",
                "soundChoice"
        );
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

}
