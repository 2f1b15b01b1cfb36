/*
 * Runs a block the first time a key is seen, then records a true flag for that key in the "data"
 * preference store.
 */
package app.events;

import app.data2.PreferencesStore;

public final class OneTimeEventGate {

    private final PreferencesStore preferences;

    public OneTimeEventGate(PreferencesStore sharedPreferencesRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.preferences = sharedPreferencesRepository;
    }

    public final void runOnce(String spKey, kotlin.jvm.functions.Function0 eventLogic) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spKey, "spKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventLogic, "eventLogic");

        if (!this.preferences.getBoolean("data", spKey, false)) {
            eventLogic.invoke();
            // The flag is written after the block, so a block that throws runs again next time.
            this.preferences.putBoolean("data", spKey, true);
        }
    }
}
