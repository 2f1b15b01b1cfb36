/*
 * Saves a BelreNia through the repository as the Java form of a Kotlin suspend call, passing the
 * caller's continuation straight on.
 */
package app.data2;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddBelreNiaToBackendUseCase {
    private final BelreNiaRepository repository;

    public AddBelreNiaToBackendUseCase(BelreNiaRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Object addBelreNia(BelreNia belreNia, Continuation<? super Unit> $completion) {
        Object saveBelreNia = this.repository.saveBelreNia(belreNia, $completion);
        // The suspended marker goes back untouched so the caller suspends as well. Any other value
        // means the save has finished, and that is reported as Unit.
        return saveBelreNia == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? saveBelreNia : Unit.INSTANCE;
    }
}
