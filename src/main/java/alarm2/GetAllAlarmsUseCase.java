/*
 * Fetches every stored Alarm as a List through the AppDao as a Kotlin suspend call; nothing is
 * filtered or reordered here, so the list arrives exactly as the DAO returns it.
 */
package alarm2;

import app.data2.AppDao;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;
import java.util.List;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class GetAllAlarmsUseCase {
    private final AppDao databaseRepository;

    public GetAllAlarmsUseCase(AppDao databaseRepository) {
        Intrinsics.checkNotNullParameter(databaseRepository, "databaseRepository");
        this.databaseRepository = databaseRepository;
    }

    public final Object getAllAlarms(Continuation<? super List<Alarm>> continuation) {
        return this.databaseRepository.getAllAlarms(continuation);
    }
}
