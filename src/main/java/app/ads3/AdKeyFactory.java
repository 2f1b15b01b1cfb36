/*
 * Builds the preference keys and period-start markers that AdCountStore uses for per-format
 * counters.
 */
package app.ads3;

import kotlin.NoWhenBranchMatchedException;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.WeekFields;

import kotlin.jvm.internal.Intrinsics;

public final class AdKeyFactory {
    public static final Companion Companion = new Companion();

    private final String buildKey(String prefix, String formatKey, AdPeriod period) {
        // An empty format value drops its segment: INTERSTITIAL gives count_DAY, BANNER gives
        // count_banner_DAY.
        return formatKey.length() == 0
                ? prefix + '_' + period.name()
                : prefix + '_' + formatKey + '_' + period.name();
    }

    public final String countKey(AdFormat format, AdPeriod period) {
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(period, "period");
        return buildKey("count", format.getValue(), period);
    }

    public final String periodKey(AdFormat format, AdPeriod period) {
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(period, "period");
        return buildKey("period", format.getValue(), period);
    }

    public final long periodStartMillis(AdPeriod period) {
        Intrinsics.checkNotNullParameter(period, "period");
        // LocalDate.now() reads the device's default zone, and the date is then set at midnight
        // UTC. The result is a stable marker for that local date, not the instant its local
        // midnight began.
        LocalDate local = LocalDate.now();
        switch (period) {
            case DAY:
                break;
            case WEEK:
                // ISO weeks start on Monday, day-of-week 1, so every day from Monday to Sunday
                // maps to the same Monday.
                local = local.with(WeekFields.ISO.dayOfWeek(), 1L);
                break;
            case MONTH:
                local = local.withDayOfMonth(1);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return local.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    public static final class Companion {
        private Companion() {}
    }
}
