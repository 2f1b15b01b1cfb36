/*
 * Stores an IntPrefWriter and rejects null at construction; no methods read the writer.
 */
package app.prefs2;

import app.prefs.IntPrefWriter;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefIntWriter {
    private final IntPrefWriter putIntUseCase;

    public SharedPrefIntWriter(IntPrefWriter putIntToSharedPrefUseCase) {
        Intrinsics.checkNotNullParameter(putIntToSharedPrefUseCase, "putIntToSharedPrefUseCase");
        this.putIntUseCase = putIntToSharedPrefUseCase;
    }
}
