/*
 * Keeps the IntPrefReader passed to its constructor, after a null check that throws when the
 * reader is null.
 */
package app.launch;

import app.prefs.IntPrefReader;

import kotlin.jvm.internal.Intrinsics;

public final class IntPrefHolder {

    private final IntPrefReader getIntUseCase;

    public IntPrefHolder(IntPrefReader getIntFromSharedPrefUseCase) {
        Intrinsics.checkNotNullParameter(getIntFromSharedPrefUseCase, "getIntFromSharedPrefUseCase");
        this.getIntUseCase = getIntFromSharedPrefUseCase;
    }

}
