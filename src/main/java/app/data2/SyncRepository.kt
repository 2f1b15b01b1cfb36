package app.data2

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia

/**
 * SyncRepository is responsible for synchronizing Firestore user data into Room local storage.
 *
 * Responsibilities:
 * - Fetch user data (Session, BelreNia) from Firestore via UserRepositoryImpl
 * - Persist the remote data locally
 *
 * Not responsible for:
 * - Direct push/save to remote Firestore
 */

class SyncRepository(
    private val repository: BelreNiaRepository,   // Firestore
    private val roomDatabaseRepository: AppDao

) {
    /**
     * Synchronizes Firestore user data with the local Room database.
     *
     * - Fetches Session and BelreNia from Firestore via UserRepositoryImpl
     * - Inserts all items into Room for offline access
     *
     * Notes:
     * - This does NOT push local changes to Firestore
     * - UserRepositoryImpl always returns lists (empty if no data)
     */
    suspend fun syncUserData(uid: String) {
        // Fetch BreathWorks from Firebase
        val workDtos = repository.getAllBreathWorks()

        // Save each BelreNia to Room
        for (dto in workDtos) {
            // Insert to Room
            roomDatabaseRepository.insertOrUpdateBelreNia(dto)
        }

        // Fetch Sessions from Firestore
        val sessions = repository.deleteBelreNia(uid)

        // Save each Session to Room
        for (session in sessions) {
            // Sessions are fetched for the uid argument, while the BreathWorks above come from the
            // fixed user. A failed fetch yields an empty list, so nothing is inserted and existing
            // rows are left as they are.
            roomDatabaseRepository.insertSession(session)
        }
    }

}
