/*
 * Deletes a stored alarm by its long id by handing the call straight to the AppDao; the
 * Continuation parameter makes deleteAlarm a Kotlin suspend call made from Java.
 */
package alarm2;

import app.data2.AppDao;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAlarmUseCase {
    private final AppDao databaseRepository;

    public DeleteAlarmUseCase(AppDao databaseRepository) {
        Intrinsics.checkNotNullParameter(databaseRepository, "databaseRepository");
        this.databaseRepository = databaseRepository;
    }

    public final Object deleteAlarm(long j, Continuation<? super kotlin.Unit> continuation) {
        return this.databaseRepository.deleteAlarm(j, continuation);
    }
}
