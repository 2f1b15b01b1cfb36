/*
 * Reads one boolean flag from the "data" section of the injected PreferencesStore, passing false
 * as the fallback; FlagWriter writes the same section and key, so the two classes share this one
 * entry.
 */
package preferences;

import app.data2.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class FlagReader {
    public final boolean isEnabled() {
        return pd.getBoolean(
                "data",
                "knwxapd8dkjs9dnsdsqdsdn9",
                false
        );
    }

    private final PreferencesStore pd;

    public FlagReader(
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
