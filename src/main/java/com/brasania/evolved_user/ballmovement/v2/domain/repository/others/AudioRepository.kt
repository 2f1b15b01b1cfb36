package com.brasania.evolved_user.ballmovement.v2.domain.repository.others

import app.analytics2.PeriodEventLogger
import app.data2.PreferencesStore
import app.data2.SyncStatus
import app.events.AppUtils
import audio.choice.ReminderScheduler
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Audio
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.flow

class AudioRepository(
    private val sharedPreferencesRepository: PreferencesStore,
    private val getAudioListUseCase: ReminderScheduler,
    private val belreNiaManager: SyncStatus,
) {
    private val audioListKey = "audio_list"
    private val gson = Gson()

    private fun logBug(message: String) {
        PeriodEventLogger().logPeriodEvent("bug", "audio", message)
    }

    private fun loadAudioList(): List<Audio> {
        // An empty string stands for "nothing stored yet", and the list then comes back empty.
        val json = sharedPreferencesRepository.getString("global", audioListKey, "")

        if (json.isNotEmpty()) {
            // Parse the JSON string into a list of Audio objects
            val type = object : TypeToken<List<Audio>>() {}.type
            // The type token is needed because a plain List class would lose the element type at
            // runtime and Gson would not build Audio objects.
            return gson.fromJson(json, type)
        }

        // Return an empty list if the JSON is empty or not found
        return emptyList()
    }

    private fun createDefaultAudio(): Audio {
        return Audio(
            id = "7",
            index = 1,
            name = "Inner Realm",
            backendPath = "",
            fileName = "",
            resource = R.raw.pa,
            isRawResource = true
        )
    }

    private fun getDefaultAudioList(): List<Audio> {
        return listOf(createDefaultAudio())
    }

    /**
     * Encodes the provided list of [Audio] objects into a JSON string and writes it to SharedPreferences.
     *
     * @param list The list of Audio objects to be serialized and stored.
     */
    private fun writeAudioList(list: List<Audio>) {
        val encodedList = gson.toJson(list)
        sharedPreferencesRepository.putString("global", audioListKey, encodedList)
    }

    /**
     * Retrieves a consolidated list of [Audio] objects from multiple sources.
     *
     * This function aggregates the audios from the use case, the default audios when
     * the breath work manager allows it, and the built-in default audio.
     * It also marks the audio item with ID "0" as a raw resource and sets its resource ID.
     * Finally, the resulting list is sorted by the index of each audio item before being returned.
     *
     * @return A sorted list of [Audio] objects.
     */
    suspend fun getAudioList(): List<Audio> {
        val localAudioList = (getAudioListUseCase.getAudios())
        val combinedAudioList: List<Audio> =
            mutableListOf<Audio>().apply {
                addAll(localAudioList)
                if (belreNiaManager.isPending()) {
                    val assetAudios = AppUtils.DefaultAudio.defaultAudioList()
                    addAll(assetAudios)
                }
                // The built-in audio is always appended, so this method never returns an empty
                // list. An empty result can only come from a thrown exception.
                val defaultAudios = getDefaultAudioList()
                addAll(defaultAudios)
            }

        // Only the first item with id "0" is changed. The objects are changed in place, so the
        // sorted list below carries the change.
        val unFavorite = combinedAudioList.find {
            it.id == "0"
        }
        unFavorite?.apply {
            this.isRawResource = true
            this.resource = R.raw.un
        }

        AppUtils.helper.log("parsed list ${combinedAudioList.size}", "audioRepository")

        // The sort is stable, so items with equal index keep their insertion order: use-case
        // audios, then asset audios, then the built-in one.
        return combinedAudioList.sortedWith(AudioIndexComparator())

    }

    class AudioIndexComparator : Comparator<Audio> {
        override fun compare(a: Audio, b: Audio): Int {
            return compareValues(a.index, b.index)
        }
    }

    /**
     * Refreshes the audio list by first emitting locally cached audios, then optionally
     * fetching the latest audios, and finally updating local storage and emitting the stored list.
     *
     * The function only attempts the fetch if the cached list is empty or a refresh is allowed.
     *
     * @return A [Flow] that emits lists of [Audio] objects. The first emission is the local cache,
     * and a subsequent emission of the stored list follows whenever a fetch was attempted.
     */
    suspend fun refreshAudioList() = flow {
        /* First emit list from local storage */
        val localList = loadAudioList()
        // The cache is emitted before any fetch, so collectors get data even when the fetch later
        // fails.
        emit(localList)

        /* Permit refresh if allowed */
        if (localList.isNotEmpty() && !canRefresh()) {
            // A non-empty cache skips the fetch only when canRefresh() returns false. An empty
            // cache always fetches.
            return@flow
        }

        /* Attempt to fetch the latest list */
        val latestList = try {
            getAudioList()
        } catch (e: Exception) {
            AppUtils.helper.log("audioParsingError", "audioRepo")
            logBug("audioParsingError")
            null
        }

        /* If list is not empty, save to local storage; then emit the stored list */
        if (!latestList.isNullOrEmpty()) {
            writeAudioList(latestList)
        }
        // The second emission is read back from storage rather than taken from latestList. If the
        // fetch failed, it repeats the cache.
        emit(loadAudioList())
    }

    fun canRefresh(): Boolean {
        /* All logic here for fetching audios now */
        return true
    }
}
