/*
 * Keeps a non-null BelreNiaRepository, checked at construction, and offers no methods of its own.
 */
package app.data2;

import kotlin.jvm.internal.Intrinsics;

public final class GetBreathWorksUseCase {
    private final BelreNiaRepository repository;

    public GetBreathWorksUseCase(BelreNiaRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }


}
