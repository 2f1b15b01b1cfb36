/*
 * Gates three backend writes behind isSyncEnabled: adding a BelreNia, syncing user data and saving
 * a session. Each method calls its dependency only when that check passes. Otherwise it completes
 * with Unit at once, without suspending.
 */
package app.data2;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import app.session.mapping.SessionToDtoKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BelreNiaSyncUseCase {
    private final GetBreathWorksUseCase getBreathWorksUseCase;
    private final AddBelreNiaToBackendUseCase addBelreNiaToBackendUseCase;
    private final SyncRepository synchroBackendUseCase;
    private final BelreNiaRepository belreNiaRepository;

    public BelreNiaSyncUseCase(GetBreathWorksUseCase getBreathWorksUseCase,
            AddBelreNiaToBackendUseCase addBelreNiaToBackendUseCase,
            SyncRepository synchroBackendUseCase,
            BelreNiaRepository belreNiaRepository) {
        Intrinsics.checkNotNullParameter(getBreathWorksUseCase, "getBreathWorksUseCase");
        Intrinsics.checkNotNullParameter(addBelreNiaToBackendUseCase, "addBelreNiaToBackendUseCase");
        Intrinsics.checkNotNullParameter(synchroBackendUseCase, "synchroBackendUseCase");
        Intrinsics.checkNotNullParameter(belreNiaRepository, "belreNiaRepository");

        this.getBreathWorksUseCase = getBreathWorksUseCase;
        this.addBelreNiaToBackendUseCase = addBelreNiaToBackendUseCase;
        this.synchroBackendUseCase = synchroBackendUseCase;
        this.belreNiaRepository = belreNiaRepository;
    }

    /**
     * Returns a constant false, so with the code as it stands all three methods below take the
     * early Unit path.
     */
    public final boolean isSyncEnabled() {
        return false;
    }

    public final Object addBelreNiaToBackend(BelreNia belreNia, Continuation<? super Unit> $completion) {
        if (isSyncEnabled()) {
            Object addBelreNia = this.addBelreNiaToBackendUseCase.addBelreNia(belreNia, $completion);
            // Returning the suspended marker unchanged makes the caller wait for the add. Any
            // other value means the add already finished.
            return addBelreNia == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? addBelreNia : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final Object syncUserData(Continuation<? super Unit> $completion) {
        if (isSyncEnabled()) {
            // The user key handed to syncUserData is the fixed literal shown, not a value taken
            // from any argument.
            Object syncUserData = this.synchroBackendUseCase
                    .syncUserData("usermoi", $completion);
            return syncUserData == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? syncUserData : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public final Object saveSession(Session session, Continuation<? super Unit> $completion) {
        if (isSyncEnabled()) {
            // The repository accepts only a SessionDto, so the domain Session is mapped through
            // toSessionDto first.
            Object saveSession = this.belreNiaRepository.saveSession(SessionToDtoKt.toSessionDto(session), $completion);
            return saveSession == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? saveSession : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }


}
