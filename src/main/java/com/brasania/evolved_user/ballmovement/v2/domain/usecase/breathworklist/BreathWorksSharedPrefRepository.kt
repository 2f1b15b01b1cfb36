/*
 * Persists the breath-work list as one Gson JSON string in preferences and loads it back as
 * BelreNia entities through BreathWorksLocalSource. Loading returns an empty list when nothing is
 * stored, or when reading or mapping throws, after logging the error. Coroutine cancellation is
 * rethrown instead.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist

import app.analytics2.PeriodEventLogger
import app.data2.PreferencesStore
import app.events.AppUtils
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.model.BelreNiaDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.cancellation.CancellationException

class BreathWorksSharedPrefRepository(private val sharedPreferencesRepository: PreferencesStore,private val breathWorksDataModelToEntityMapper : BreathWorksLocalSource) {

    private val gson = Gson()

    private fun getBreathWorks(): List<BelreNiaDataModel> {
        // A missing key yields the empty default, which getBreathWorks turns into an empty list.
        val json: String = sharedPreferencesRepository.getString("breathworks","BREATHWORKS_KEY","")
        return if (json.isNotEmpty()){
            // The TypeToken keeps the element type so Gson builds BelreNiaDataModel items.
            val type = object : TypeToken<List<BelreNiaDataModel>>() {}.type
            gson.fromJson(json, type)
        }else emptyList()
    }

    suspend fun loadBreathWorks(): List<BelreNia> {
        return try {
            breathWorksDataModelToEntityMapper.mapBreathWorks(getBreathWorks())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppUtils.helper.logDebug("bwListParsing: ${e.message}","parsingBW")
            PeriodEventLogger().logPeriodEvent("bug","critical_2","bwListParsing: ${e.message}")
            emptyList()
        }
    }

    fun saveBreathWorks(breathWorks: List<BelreNiaDataModel>) {
        // Saves the raw data models under the same file and key that getBreathWorks reads back.
        val json = gson.toJson(breathWorks)
        sharedPreferencesRepository.putString("breathworks","BREATHWORKS_KEY", json)
    }

    companion object {
        const val SIZE = 8
    }
}
