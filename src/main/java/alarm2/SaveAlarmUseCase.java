/*
 * Persists an Alarm by passing it to the DAO's insertAlarm as a suspend call; the Long delivered
 * through the continuation is whatever insertAlarm yields, passed back without change.
 */
package alarm2;

import app.data2.AppDao;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class SaveAlarmUseCase {
    private final AppDao databaseRepository;

    public SaveAlarmUseCase(AppDao databaseRepository) {
        Intrinsics.checkNotNullParameter(databaseRepository, "databaseRepository");
        this.databaseRepository = databaseRepository;
    }

    public final Object saveAlarm(Alarm alarm, Continuation<? super Long> continuation) {
        return this.databaseRepository.insertAlarm(alarm, continuation);
    }
}
