package app.data2

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import session.SessionDto

/**
 * Kotlin form of BelreNiaRepository.java (its Continuation-taking methods as suspend functions),
 * with deleteBelreNia returning the user's sessions as its implementation UserRepositoryImpl does.
 */
interface BelreNiaRepository {
    suspend fun deleteBelreNia(id: String): List<Session>
    suspend fun getAllBreathWorks(): List<BelreNia>
    suspend fun saveBelreNia(work: BelreNia)
    suspend fun saveSession(session: SessionDto)
}
