/*
 * Fetches a user's sessions and BelreNia records from Firestore and writes single DTOs back. Each
 * call creates its own FirestoreRepository. A successful query snapshot goes through two stages:
 * it is parsed into DTOs, then mapped into models. Parse failures and remote errors are logged and
 * become empty lists, so the fetch methods do not surface those failures. Both save methods write
 * under the fixed user id "usermoi".
 */
package app.data2

import app.analytics2.PeriodEventLogger
import app.ralrevo.BelreNiaDto
import app.events.AppUtils
import app.mapper.BelreNiaDtoListMapper
import app.mapper.BelreNiaSnapshotParser
import app.session.mapping.SessionDtoParser
import app.session.mapping.SessionListMapper
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import session.SessionDto
import com.google.firebase.firestore.QuerySnapshot

/**
 * The snapshot parsers turn a QuerySnapshot into DTOs, and the list mappers turn those DTOs into
 * models; the class keeps no other state.
 */
class RemoteDataSource(
    private val belreNiaDtoParser: BelreNiaSnapshotParser,
    private val belreNiaParser: BelreNiaDtoListMapper,
    private val sessionDtoParser: SessionDtoParser,
    private val sessionParser: SessionListMapper
) {

    suspend fun fetchUserSessions(uid: String): List<Session> {
        // Call remote repository
        return when (val result = FirestoreRepository().fetchUserSessionDtos(uid)) {
            is FirestoreResult.SuccessResult -> {
                // Only an IllegalStateException from parsing or mapping is caught here; it is
                // logged as a "critical_2" bug event and as debug output before an empty list is
                // returned.
                try {
                    // Parse raw snapshot into DTOs
                    val sessionDtos = sessionDtoParser.parseSnapshot(result.data as QuerySnapshot)
                    // Map DTOs into domain models
                    val sessions = sessionParser.toSessions(sessionDtos)
                    sessions
                } catch (e: IllegalStateException) {
                    val msg = "Parsing Session failed: ${e.message}"
                    // Log the failure
                    PeriodEventLogger().logPeriodEvent("bug", "critical_2", msg)
                    AppUtils.helper.logDebug(msg, "SessionRepository")
                    emptyList()
                }
            }
            is FirestoreResult.ErrorResult -> {
                // Remote error → log and return empty list
                AppUtils.helper.logDebug(
                    "fetchUserSessions error: ${result.message}",
                    "SessionRepository"
                )
                // A remote error and a user with no sessions both give an empty list, so callers
                // cannot tell them apart.
                emptyList()
            }
        }
    }

    suspend fun fetchUserBreathWorks(uid: String): List<BelreNia> {
        return when (val result = FirestoreRepository().fetchUserBreathWorks(uid)) {
            is FirestoreResult.SuccessResult -> {
                try {
                    // This uses the same two-stage pipeline as fetchUserSessions: the snapshot
                    // becomes a DTO list, and that list becomes BelreNia models.
                    val dtoList = belreNiaDtoParser.parseDocuments(result.data as QuerySnapshot)
                    belreNiaParser.toBreathWorks(dtoList)
                } catch (e: IllegalStateException) {
                    val errMsg = "Parsing BelreNia failed: ${e.message}"
                    PeriodEventLogger().logPeriodEvent("bug", "critical_2", errMsg)
                    AppUtils.helper.logDebug(errMsg, "BelreNiaRepository")
                    emptyList() // fail softly
                }
            }
            is FirestoreResult.ErrorResult -> {
                AppUtils.helper.logDebug(
                    "fetchUserBreathWorks error: ${result.message}",
                    "BelreNiaRepository"
                )
                emptyList()
            }
        }
    }

    suspend fun saveSession(session: SessionDto) {
        // The target user id is fixed to "usermoi" rather than taken from the session, and the
        // push's result is not returned to the caller.
        FirestoreRepository().pushSessionDto("usermoi", session)
    }

    suspend fun saveBelreNia(belreNia: BelreNiaDto) {
        FirestoreRepository().pushBelreNia("usermoi", belreNia)
    }
}
