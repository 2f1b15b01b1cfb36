/*
 * Reads the launch counter as an int from the "data" group under "launchCounter" and returns 0
 * when nothing is stored. RatingTracker reads the same key directly from PreferencesStore.
 */
package app.launch;

import app.prefs.IntPrefReader;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchCounterProvider {

    private final IntPrefReader getIntUseCase;
    public static final int $stable = 8;

    public LaunchCounterProvider(IntPrefReader getIntFromSharedPrefUseCase) {
        Intrinsics.checkNotNullParameter(getIntFromSharedPrefUseCase, "getIntFromSharedPrefUseCase");
        this.getIntUseCase = getIntFromSharedPrefUseCase;
    }

    public final int getLaunchCounter(){
        String launchKey = "launchCounter";
        int launchCounter = getIntUseCase.readInt("data", launchKey, 0);
        return launchCounter;
    }
}
