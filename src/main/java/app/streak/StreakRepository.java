/*
 * Persists streak values in the "data" preference group through PreferencesStore, and reports from
 * remote settings whether the streak is enabled. saveState writes the current streak, the last
 * counted day and the last refresh day under fixed keys. loadState reads those keys plus a
 * regularity percentage into a StreakState. Missing keys default to 0 for the integers and -1 for
 * the days. Remote settings are read again on every isStreakEnabled call, so the answer follows
 * the latest settings.
 */
package app.streak;

import com.brasania.evolved_user.ballmovement.model.RemoteSettings;

import app.ads.config.RemoteSettingsUIMapper;
import app.ads.config.RemoteSettingsUIModel;
import app.common.RemoteSettingsReader;
import app.data2.PreferencesStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StreakRepository {

    public static final Companion Companion = new Companion(null);

    private final RemoteSettingsReader getAppSettingsUseCase;

    private final PreferencesStore sharedPreferencesRepository;

    public StreakRepository(PreferencesStore sharedPreferencesRepository, RemoteSettingsReader getAppSettingsUseCase) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(getAppSettingsUseCase, "getAppSettingsUseCase");
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.getAppSettingsUseCase = getAppSettingsUseCase;
    }

    /**
     * Returns false when no remote settings are available or when the mapped model's home-page
     * streak flag is off.
     */
    private final boolean isStreakEnabledRemote() {
        boolean z = false;
        RemoteSettings settings = this.getAppSettingsUseCase.getRemoteSettings();

        RemoteSettingsUIModel settings2 = null;
        if(settings != null) {
            settings2 = RemoteSettingsUIMapper.toRemoteSettingsUIModel(settings);
        }
        if(settings2 != null && settings2.getStreakDisplayedOnHomePage())z = true;
        return z;
    }

    public final void setCurrentStreak(int currentStreak) {
        // Uses the same key that getCurrentStreak and loadState read, so the three literals must
        // stay identical.
        this.sharedPreferencesRepository.putInt("data", "dskfjlkjdfkjfzapolkdjfsdf", currentStreak);
    }

    public final int getCurrentStreak() {
        return this.sharedPreferencesRepository.getInt("data", "dskfjlkjdfkjfzapolkdjfsdf", 0);
    }

    public final int getInt(String key, int defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.sharedPreferencesRepository.getInt("data", key, defValue);
    }

    public final void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.sharedPreferencesRepository.putLong("data", key, value);
    }

    public final long getLong(String key, long defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.sharedPreferencesRepository.getLong("data", key, defValue);
    }

    public final void setLastCountedDay(long value) {
        // "slc" is also the key loadState reads for the last counted day.
        this.putLong("slc", value);
    }

    public final void setLastRefreshDay(long value) {
        this.putLong("slc_mdr", value);
    }

    public final boolean isStreakEnabled() {
        return this.isStreakEnabledRemote();
    }

    /**
     * Three separate writes in this order. lastCountedDist goes to "slc" and lastRefreshId goes to
     * "slc_mdr", the two keys loadState reads back.
     */
    public final void saveState(int currentStreak, long lastCountedDist, long lastRefreshId) {
        this.setCurrentStreak(currentStreak);
        this.setLastCountedDay(lastCountedDist);
        this.setLastRefreshDay(lastRefreshId);
    }

    public final StreakState loadState() {
        int currentStreak = this.getInt("dskfjlkjdfkjfzapolkdjfsdf", 0);
        // saveState does not write "srypct", so this reads 0 whenever the key is absent.
        int regularityPct = this.getInt("srypct", 0);
        // -1 is the value when no day has been stored, matching StreakState's defaults for both
        // day fields.
        long slcValue = this.getLong("slc", -1L);
        long slcMdrValue = this.getLong("slc_mdr", -1L);
        return new StreakState(currentStreak,
                regularityPct,
                slcValue,
                slcMdrValue
        );
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() { }
    }
}
