/*
 * Turns a stored integer preference into plan variant 1 or 2, reading the preference afresh on
 * every call.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium;

import app.data2.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class PlanVariantResolver {
    private final PreferencesStore sharedPreferencesRepository;

    public PlanVariantResolver(PreferencesStore sharedPreferencesRepository) {
        Intrinsics.checkNotNullParameter(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.sharedPreferencesRepository = sharedPreferencesRepository;
    }

    private final int getStoredVariant() {
        return this.sharedPreferencesRepository.getInt("global", "asqd23D", -1);
    }

    public final int getPlanVariant() {
        int storedStatus = getStoredVariant();

        // -1 (nothing stored) or 142–156 gives 1, and 157–159 or 164–300 gives 2. Everything else,
        // such as 0, 160–163 or 301, falls back to 1. For example, 158 returns 2 and 161 returns
        // 1.
        return storedStatus == -1 || 142 <= storedStatus && storedStatus < 157 ? 1 :
                157 <= storedStatus && storedStatus < 160 || 164 <= storedStatus && storedStatus < 301 ? 2 :
                        1;
    }
}
