/*
 * Receives a streak repository, a DailyTimer and a StreakNormalizer through its constructor and
 * keeps each one in a final field. Each argument is checked before assignment, so a null argument
 * fails at construction time with the parameter's name rather than later at first use. The
 * companion object declares no members.
 */
package app.streak;

import app.events.DailyTimer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StreakManager {

    public static final Companion Companion = new Companion(null);

    public static final int STABLE = 8;
    private final DailyTimer dailyEventUtils;
    /**
     * Holds the StreakNormalizer, passed in under the calculateCurrentStreakUseCase parameter
     * name.
     */
    private final StreakNormalizer calculateCurrentStreakUseCase;
    private final StreakRepository streakRepository;

    public StreakManager(
        StreakRepository streakRepository,
        DailyTimer dailyEventUtilsCoroutines,
        StreakNormalizer calculateCurrentStreakUseCase
    ) {
        Intrinsics.checkNotNullParameter(streakRepository, "streakRepository");
        Intrinsics.checkNotNullParameter(dailyEventUtilsCoroutines, "dailyEventUtilsCoroutines");
        Intrinsics.checkNotNullParameter(calculateCurrentStreakUseCase, "calculateCurrentStreakUseCase");
        this.streakRepository = streakRepository;
        this.dailyEventUtils = dailyEventUtilsCoroutines;
        this.calculateCurrentStreakUseCase = calculateCurrentStreakUseCase;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() { }
    }
}
