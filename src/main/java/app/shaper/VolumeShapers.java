/*
 * Builds VolumeShaper settings that fade audio out, and splits a total duration into a playing
 * part and a fade part. Both methods are reached through the static factory instance.
 */
package app.shaper;

import android.media.VolumeShaper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VolumeShapers {
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private final boolean isEnabled() {
            return true;
        }

        public final VolumeShaper.Configuration buildFade(long durationMs) {
            float[] times = {0.0f, 1.0f};
            float[] volumes = {1.0f, 0.0f};
            // Over durationMs the volume moves from full at normalized time 0 to silent at time 1.
            VolumeShaper.Configuration build = new VolumeShaper.Configuration.Builder().setDuration(durationMs).setCurve(times, volumes).setInterpolatorType(2).build();
            Intrinsics.checkNotNullExpressionValue(build, "Builder()\n              \u2026\n                .build()");
            return build;
        }

        public final DurationSplit splitDuration(boolean q2Active, long totalDurationMs) {
            // isEnabled always returns true, so only q2Active decides whether a split is made;
            // without it the result is null.
            if (!q2Active || !isEnabled()) {
                return null;
            }
            // Totals under 600 ms get a 100 ms fade and all others a 600 ms fade: 5000 ms splits
            // into 4400 and 600, and 400 ms into 300 and 100.
            long FADE_MS = totalDurationMs < 600 ? 100 : 600;
            return new DurationSplit(totalDurationMs - FADE_MS, FADE_MS);
        }
    }
}
