package app.prefs2;

import app.prefs.IntPrefReader;

import kotlin.jvm.internal.Intrinsics;

/*
 * Retrieves the ball color from sharedPreferences,
 * falling back to gold (0xFFFFD700) when none is stored.
 */

public final class BallColorReader {

    private final IntPrefReader intPrefReader;

    public BallColorReader(IntPrefReader getIntFromSharedPrefUseCase) {
        Intrinsics.checkNotNullParameter(getIntFromSharedPrefUseCase, "getIntFromSharedPrefUseCase");
        this.intPrefReader = getIntFromSharedPrefUseCase;
    }

    public final int getBallColor(){
        String global = "global";

        String ballColor = "ballColor";

        // -10496 is the signed int form of 0xFFFFD700. It is the default returned only when the
        // "global" file has no "ballColor" value.
        return intPrefReader.readInt(global, ballColor, -10496);
    }

}
