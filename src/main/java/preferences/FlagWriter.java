/*
 * Sets to true the same "data"-section key that FlagReader reads, so after setEnabled runs,
 * isEnabled reports true; this class offers no call that stores false again.
 */
package preferences;

import app.data2.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class FlagWriter {
    public final void setEnabled() {
        pd.putBoolean(
                "data",
                "knwxapd8dkjs9dnsdsqdsdn9",
                true
        );
    }

    private final PreferencesStore pd;

    public FlagWriter(
            PreferencesStore sharedPreferencesRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(
                (Object)sharedPreferencesRepository,
                "sharedPreferencesRepository"
        );
        pd = sharedPreferencesRepository;
    }
}
