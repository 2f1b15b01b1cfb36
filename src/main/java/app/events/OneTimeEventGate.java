package app.events;

import app.data2.PreferencesStore;

public final class OneTimeEventGate {

    private final PreferencesStore preferences;

    public OneTimeEventGate(PreferencesStore sharedPreferencesRepository) {
        ph.p_2.f(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.preferences = sharedPreferencesRepository;
    }

    public final void runOnce(String spKey, oh.a_2 eventLogic) {
        ph.p_2.f(spKey, "spKey");
        ph.p_2.f(eventLogic, "eventLogic");

        // A missing key reads false, so the first call runs. The flag is set only after eventLogic
        // returns, so a throw lets the next call run it again.
        if (!this.preferences.getBoolean("data", spKey, false)) {
            eventLogic.c();
            this.preferences.putBoolean("data", spKey, true);
        }
    }
}
