/*
 * Declares the repository operations the use cases call: deleting a BelreNia by title, listing all
 * of them, saving one and saving a session DTO. Each is a suspend-style method that returns the
 * suspended marker or its result.
 */
package app.data2;

import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import session.SessionDto;

public interface BelreNiaRepository {
    Object deleteBelreNia(String title, Continuation<? super Unit>
            $completion);

    Object getAllBreathWorks(Continuation<? super List<BelreNia>> $completion);

    Object saveBelreNia(BelreNia belreNia, Continuation<? super Unit> $completion);

    Object saveSession(SessionDto sessionEntity, Continuation<? super Unit> $completion);
}
