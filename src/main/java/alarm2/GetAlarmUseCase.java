/*
 * Loads one Alarm by its long id through the AppDao as a Kotlin suspend call and returns the DAO's
 * result unchanged; the constructor rejects a null DAO before any call can be made.
 */
package alarm2;

import app.data2.AppDao;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class GetAlarmUseCase {
    private final AppDao databaseRepository;

    public GetAlarmUseCase(AppDao databaseRepository) {
        Intrinsics.checkNotNullParameter(databaseRepository, "databaseRepository");
        this.databaseRepository = databaseRepository;
    }

    public final Object getAlarm(long j, Continuation<? super Alarm> continuation) {
        return this.databaseRepository.getAlarm(j, continuation);
    }
}
