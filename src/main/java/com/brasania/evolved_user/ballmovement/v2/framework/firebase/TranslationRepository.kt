/*
 * Keeps per-locale translation maps in preferences as Gson JSON, filled from a Firestore document.
 * The read path serves the cache when it holds an entry and goes online only on a miss, while the
 * refresh path always goes online. Both turn the document into a string map and store it only when
 * it is non-empty. Both rethrow cancellation and swallow other errors.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.data2.PreferencesStore
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.cancellation.CancellationException

class TranslationRepository(
    private val sharedPreferencesRepository: PreferencesStore,
    private val firestoreRepository: FirestoreRepository
) {
    private val prefsName = "translations_prefs"
    private val gson = Gson()

    /**
     * Example: locale de reads key translations_de, and a stored JSON string is parsed and
     * returned without a network call.
     */
    suspend fun getCacheTranslationsAndFetchCacheIfEmpty(locale: String): Map<String, String?>? {
        val cacheKey = "translations_$locale"
        val cachedJson = sharedPreferencesRepository.getString(prefsName, cacheKey, "")
        if (cachedJson.isNotEmpty()) {
            val map = gson.fromJson<Map<String, String?>>(cachedJson, object : TypeToken<Map<String, String?>>() {}.type)
            return map
        }
        // 2) Cache leer → online holen
        return try {
            // The fetch takes no locale argument; the locale only picks the cache key.
            val result = firestoreRepository.fetchAppStringsWithFallback()
            if (result is FirestoreResult.SuccessResult) {
                val doc = result.data
                val map = documentToMap(doc as DocumentSnapshot)
                val mapJson = gson.toJson(map)
                // An empty map is returned but not stored, so the next call tries online again.
                if (map.isNotEmpty()) {
                    sharedPreferencesRepository.putString(prefsName, cacheKey, mapJson)
                }
                map
            } else {
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (cachedJson.isNotEmpty()) {
                gson.fromJson<Map<String, String?>>(cachedJson, object : TypeToken<Map<String, String?>>() {}.type)
            } else {
                null
            }
        }
    }

    // Helper: Firestore Doc in String-Map wandeln
    fun documentToMap(documentSnapshot: DocumentSnapshot): Map<String, String?> {
        // A document without data gives an empty map, which is not cached.
        val data = documentSnapshot.data ?: return emptyMap()
        val result = mutableMapOf<String, String?>()
        // Every value is turned into a string, so a numeric field 3 becomes "3" and a nested map
        // becomes its toString text.
        for ((k, v) in data) result[k] = v.toString()
        return result
    }

    /**
     * Always goes online and overwrites this locale's cache entry with a non-empty result. On
     * failure or exception it returns null and leaves the old entry in place.
     */
    suspend fun fetchAndCacheTranslations(locale: String): Map<String, String?>? {
        val cacheKey = "translations_$locale"
        try {
            val result = firestoreRepository.fetchAppStringsWithFallback()
            if (result is FirestoreResult.SuccessResult) {
                val doc = result.data
                val map = documentToMap(doc as DocumentSnapshot)
                val mapJson = gson.toJson(map)
                if (map.isNotEmpty()) {
                    sharedPreferencesRepository.putString(prefsName, cacheKey, mapJson)
                }
                return map
            }
        } catch (e: CancellationException) {
            // Only cancellation escapes; other failures fall through to the null return.
            throw e
        } catch (e: Exception) {}
        return null
    }
}
