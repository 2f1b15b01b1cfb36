package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import app.analytics2.PeriodEventLogger
import app.data2.PreferencesStore
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.ui.model.BelreNiaInfoDataModel
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.cancellation.CancellationException

/**
 * Repository class for managing breathing exercise information data.
 * Handles fetching, parsing, and caching breathing exercise data from Firestore.
 *
 * @property sharedPreferencesRepository Repository for local data storage
 * @property firestoreRepository Repository for remote data access
 */
class BelreNiaInfoRepository(
    private val sharedPreferencesRepository: PreferencesStore,
    private val firestoreRepository: FirestoreRepository
) {
    private val gson = Gson()

    // Cache keys for storing data in SharedPreferences
    private val name = "belrenia_info"
    /**
     * Same string serves as both the preferences file name and the entry key.
     */
    private val key = "belrenia_info"

    /**
     * Fetches breathing exercise information, trying cache first and then Firestore.
     * Implements a fallback chain:
     * 1. Try getting data from SharedPreferences
     * 2. If no cached data, fetch from Firestore
     * 3. Parse and cache the Firestore response
     * 4. Return cached data in case of error
     *
     * @param languageTag Value passed to the Firestore fetch
     * @return List of breathing exercise information models, or null if fetch fails
     */
    suspend fun fetchAndCacheBelreNiaInfo(languageTag:String): List<BelreNiaInfoDataModel>? {
        // Try to get cached data first
        val cachedData = sharedPreferencesRepository.getString(name, key, "")
        // Any non-empty cache is returned without contacting Firestore. An empty parse result is
        // not cached here, so the next call contacts Firestore again.
        if (cachedData.isNotEmpty()) {
            return gson.fromJson(cachedData, object : TypeToken<List<BelreNiaInfoDataModel>>() {}.type)
        }
        // Reached only when the cache is empty, so an exception here always gives null.
        return try {
            // Fetch fresh data from Firestore if no cache exists
            when (val result = firestoreRepository.fetchBelreNiaInfo(languageTag)) {
                is FirestoreResult.SuccessResult -> {
                    // A parse failure gives an empty list, not null; that empty list is returned
                    // but not cached.
                    val belreNiaList: List<BelreNiaInfoDataModel> = parseBelreNiaInfo(result.data as DocumentSnapshot)
                    // Cache the fresh data
                    if (belreNiaList.isNotEmpty()) {
                        sharedPreferencesRepository.putString(name, key, gson.toJson(belreNiaList))
                    }
                    belreNiaList
                }
                else -> null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Return cached data in case of any error
            if (cachedData.isNotEmpty()) {
                gson.fromJson(cachedData, object : TypeToken<List<BelreNiaInfoDataModel>>() {}.type)
            } else null
        }
    }

    /**
     * Parses a Firestore document snapshot into a list of BelreNiaInfoDataModel objects.
     * Handles JSON conversion and error logging.
     *
     * @param input Firestore DocumentSnapshot containing the raw data
     * @return List of parsed BelreNiaInfoDataModel objects, or empty list if parsing fails
     */
    fun parseBelreNiaInfo(input: DocumentSnapshot): List<BelreNiaInfoDataModel> {
        return try {
            // A document with no data ends in the catch and yields an empty list.
            val jsonString = gson.toJson(input.data)
            // Each top-level field is one exercise, e.g. {"box": {...}} becomes one model with
            // belreNiaId "box".
            val map: Map<String, BelreNiaInfoDataModel> = gson.fromJson(
                jsonString,
                object : TypeToken<Map<String, BelreNiaInfoDataModel>>() {}.type
            )
            // Convert map entries to list, setting the belreNiaId from the key
            map.map { (key, value) ->
                value.belreNiaId = key
                value
            }
        } catch (e: Throwable) {
            val msg = "Error43 belreNiaInfo ${e.message} "
            PeriodEventLogger()
                .logPeriodEvent("bug", "critical_2", msg)
            AppUtils.helper.log(msg, "belreNiaInfo")
            emptyList()
        }
    }

    /**
     * Forces a refresh of breathing exercise information from Firestore,
     * updating the cache with fresh data.
     *
     * @param languageTag Value passed to the Firestore fetch
     * @return List of refreshed breathing exercise information models,
     *         or null if refresh fails
     */
    suspend fun refreshBelreNiaInfo(languageTag: String): List<BelreNiaInfoDataModel>? {
        // Ignores the cache. A failure or non-success result returns null and leaves the cache
        // unchanged, as does an empty parse result.
        return try {
            when (val result = firestoreRepository.fetchBelreNiaInfo(languageTag)) {
                is FirestoreResult.SuccessResult -> {
                    val belreNiaList: List<BelreNiaInfoDataModel> = parseBelreNiaInfo(result.data as DocumentSnapshot)
                    // Update cache with fresh data
                    if (belreNiaList.isNotEmpty()) {
                        sharedPreferencesRepository.putString(name, key, gson.toJson(belreNiaList))
                    }
                    belreNiaList
                }
                else -> null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
