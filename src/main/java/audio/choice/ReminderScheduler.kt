package audio.choice

import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Audio
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository

/**
 * Gives AudioRepository the remote music list: the document "all" of media/musicDoc/musicColl-v2,
 * read through FirestoreRepository.getMusic. Built by Koin with the PreferencesStore.
 */
class ReminderScheduler(private val prefs: PreferencesStore) {
    suspend fun getAudios(): List<Audio> = FirestoreRepository().getMusic("all")
}
