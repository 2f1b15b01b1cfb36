/*
 * Takes a NormalizeSessionsUseCase at construction, rejecting null, and keeps it in a final field.
 */
package app.streak;

import kotlin.jvm.internal.Intrinsics;

public final class StreakNormalizer {

    private final NormalizeSessionsUseCase normalizeSessionsUseCase;

    public StreakNormalizer(NormalizeSessionsUseCase normalizeSessionsUseCase) {
        Intrinsics.checkNotNullParameter(normalizeSessionsUseCase, "normalizeSessionsUseCase");
        this.normalizeSessionsUseCase = normalizeSessionsUseCase;
    }
}
