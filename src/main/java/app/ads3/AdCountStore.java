/*
 * Stores ad display counters in the "data" preferences file through PreferencesStore. One daily
 * counter sits under fixed keys and is marked with a yyyyMMdd integer. Per-format DAY, WEEK and
 * MONTH counters take their keys and period starts from AdKeyFactory. When a stored marker no
 * longer matches the current day or period, that count counts as zero and restarts on the next
 * write.
 */
package app.ads3;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import app.data2.PreferencesStore;

public final class AdCountStore {
    public static final Companion Companion = new Companion();
    private final PreferencesStore prefs;
    private final AdKeyFactory keyFactory;
    /**
     * Keys of the daily counter; AdKeyFactory's per-period keys differ from these, so recordShow
     * leaves those counts alone.
     */
    private final String countKey = "inter";
    private final String dateKey = "inter_date";
    private final String timestampKey = "inter_timestamp";
    private final String prefsName = "data";

    public AdCountStore(PreferencesStore sharedPreferencesRepository, AdKeyFactory adsRepositoryUtils) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(adsRepositoryUtils, "adsRepositoryUtils");
        this.prefs = sharedPreferencesRepository;
        this.keyFactory = adsRepositoryUtils;
    }

    // current date encoded as yyyyMMdd
    private final int todayKey() {
        Calendar now = Calendar.getInstance();
        // Calendar field 1 is YEAR, 2 is the zero-based MONTH (hence + 1) and 5 is DAY_OF_MONTH;
        // scaling by 10000 and 100 packs them into one int in the default time zone.
        return (now.get(1) * 10000) + ((now.get(2) + 1) * 100) + now.get(5);
    }

    public final void recordShow() {
        int today = todayKey();
        // The -1 default can never equal a packed date, so a first run takes the else branch.
        int storedDate = this.prefs.getInt(this.prefsName, this.dateKey, -1);
        if (storedDate == today) {
            int current = storedDate == today ? this.prefs.getInt(this.prefsName, this.countKey, 0) : 0;
            this.prefs.putInt(this.prefsName, this.countKey, current + 1);
        } else {
            // New day or no stored date: stamp today and start at 1 for this show.
            this.prefs.putInt(this.prefsName, this.dateKey, today);
            this.prefs.putInt(this.prefsName, this.countKey, 1);
        }
    }

    public final DisplayState getDisplayState(AdFormat format, AdPeriod period) {
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(period, "period");
        long periodStart = this.keyFactory.periodStartMillis(period);
        long storedPeriod = getLong(this.keyFactory.periodKey(format, period), 0L);
        int count = getInt(this.keyFactory.countKey(format, period), 0);
        // A marker from an older period, or the 0 default when nothing was ever written, fails
        // this match, and the stored count is ignored. Nothing is written here; addToPeriod
        // persists the new marker.
        if (storedPeriod == periodStart) {
            return new DisplayState(storedPeriod, count);
        }
        return new DisplayState(periodStart, 0);
    }

    public final int getInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getInt(this.prefsName, key, defaultValue);
    }

    public final int getTodayCount() {
        int today = todayKey();
        int storedDate = this.prefs.getInt(this.prefsName, this.dateKey, -1);
        // Unlike getDisplayState, this getter writes: on a new day it stores today and clears the
        // count before returning 0.
        if (storedDate != today) {
            this.prefs.putInt(this.prefsName, this.dateKey, today);
            this.prefs.putInt(this.prefsName, this.countKey, 0);
            return 0;
        }
        return this.prefs.getInt(this.prefsName, this.countKey, 0);
    }

    public final long getTimestamp() {
        return this.prefs.getLong(this.prefsName, this.timestampKey, 0L);
    }

    public final long getLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getLong(this.prefsName, key, defaultValue);
    }

    public final void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.prefs.putInt(this.prefsName, key, value);
    }

    public final void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.prefs.putLong(this.prefsName, key, value);
    }

    public final void resetPeriods(AdFormat format) {
        Intrinsics.checkNotNullParameter(format, "format");
        // Adds 1 to each period through addToPeriod, which checks each period on its own, so a
        // finished week restarts at 1 while the month keeps counting.
        AdPeriod[] periods = {AdPeriod.DAY, AdPeriod.WEEK, AdPeriod.MONTH};
        int length = periods.length;
        int index = 0;
        while (index < length) {
            AdPeriod period = periods[index];
            addToPeriod(format, period, 1);
            index++;
        }
    }

    public final void putTimestamp(long timestamp) {
        this.prefs.putLong(this.prefsName, this.timestampKey, timestamp);
    }

    public final void addToPeriod(AdFormat format, AdPeriod period, int amount) {
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(period, "period");
        DisplayState current = getDisplayState(format, period);
        // Mask 1 keeps the period marker from current, so the 0L is ignored. Example: same period
        // with 3 stored and amount 1 stores 4; after a rollover current is (periodStart, 0), so it
        // stores periodStart and 1.
        DisplayState updated = DisplayState.copyOrKeep$default(current, 0L, current.getCount() + amount, 1, null);
        putLong(this.keyFactory.periodKey(format, period), updated.getPeriodKey());
        putInt(this.keyFactory.countKey(format, period), updated.getCount());
    }

    public static final class Companion {
        private Companion() {}
    }
}
