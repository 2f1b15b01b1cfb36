/*
 * Fetches monetization groups, per-group counts and per-group flag logic from Firestore, and keeps
 * the chosen group id and its logic in one preferences file. The network methods fetchGroups,
 * fetchNumberMap and fetchAndCacheLogic turn error results and caught exceptions into null, so
 * callers must treat null as unavailable. getLogic reads only the cached JSON and never touches
 * the network, so it returns default flags until fetchAndCacheLogic has stored something. The
 * group id and the logic share one file but use separate keys, so saving one leaves the other
 * intact.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation

import app.analytics2.PeriodEventLogger
import app.data2.PreferencesStore
import com.brasania.evolved_user.ballmovement.v2.data.monetization.MFDM
import com.brasania.evolved_user.ballmovement.v2.data.monetization.MGDataModel
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreResult as Result
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MonetizationFFRepository(
    private val firestoreRepository: FirestoreRepository,
    private val sharedPreferencesRepository: PreferencesStore,

) {
    /**
     * Both the cached logic and the saved group id live in this file; the two keys below keep them
     * apart.
     */
    private val logicFileKey = "mfdm_file"
    private val logicKey = "mfdm"
    private val groupKey = "mfdmgp"

    private val gson = Gson()

    /**
     * Keeps only numeric values, truncated by toInt, so 3.7 becomes 3 and a string value is
     * dropped. A document with no data yields an empty map, not null, and LinkedHashMap keeps the
     * document's field order.
     */
    private fun parseNumberMap(documentSnapshot: DocumentSnapshot):Map<String, Int>{
        val rawMap = documentSnapshot.data ?: return emptyMap()

        val numberMap = LinkedHashMap<String, Int>()
        for ((key, value) in rawMap) {
            (value as? Number)?.let { numberMap[key] = it.toInt() }
        }
        return numberMap
    }

    /**
     * converting the document to MFDM
     */
    fun parseLogic(documentSnapshot: DocumentSnapshot) : MFDM? {
        return try {
            // Any failure while mapping is logged as a critical bug event and reported as null
            // instead of being thrown.
            val mdm:MFDM? = documentSnapshot.toObject(MFDM::class.java)
            mdm
        } catch (e: Throwable){
            val logInfo = "cant load  monetizationLogic data ${e.message}"
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "critical_2",
                logInfo
            )
            null
        }
    }


    private fun parseGroupsDataModel(snapshot: DocumentSnapshot?): List<MGDataModel>? {
        return try {
            val gson = Gson()
            val data = snapshot?.data
            // The raw groups field is turned back into JSON and read with a TypeToken so Gson
            // builds MGDataModel objects from the nested maps. If the field is absent, Gson reads
            // the resulting null JSON back as null.
            val groups = data?.get("groups")
            val json = gson.toJson(groups)
            gson.fromJson(
                json,
                object : TypeToken<List<MGDataModel>>() {}.type
            )

        } catch (e: Throwable) {
            val logInfo = "cant load monetizationGroup data ${e.message}"
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "critical_2",
                logInfo
            )
            null
        }
    }


    // increments the counter of the given group by one
    suspend fun touchDocument(groupId: String){
        // FieldValue.increment asks Firestore to add 1 to the group's field on the server, so
        // concurrent increments are not lost as they would be with a read-then-write.
        val expiryUpdate = Pair(
            groupId,
            FieldValue.increment(1L)
        )
        FirestoreRepository().updateMonetizationGroupReport(doc = expiryUpdate)
    }


    suspend fun fetchNumberMap():Map<String, Int>?{
        return try {
            val result = firestoreRepository.fetchMonetizationGroupReports()

            // Only a success result is parsed; an error result, like a thrown exception, becomes
            // null.
            when (result){
                is Result.SuccessResult -> parseNumberMap(result.data as DocumentSnapshot)
                is Result.ErrorResult -> null
            }
        } catch (e: Exception){
            null
        }
    }

    suspend fun fetchGroups(): List<MGDataModel>? {
        return try {
            val result = firestoreRepository.fetchMonetizationGroups()

            when (result){
                is Result.SuccessResult -> parseGroupsDataModel(result.data as DocumentSnapshot?)
                is Result.ErrorResult -> null
            }
        } catch (e: Exception){
            null
        }
    }


    suspend fun fetchAndCacheLogic(groupId: String): MFDM? {
        return try {
            // The group id is passed as the name of the logic document to fetch.
            val result = firestoreRepository.fetchMonetizationGroupLogic(logic = groupId)

            when (result){
                is Result.SuccessResult -> {
                    val dataModel = parseLogic(result.data as DocumentSnapshot)
                    // The parsed model is stored as Gson JSON under logicKey, replacing any
                    // earlier cache, and this is what getLogic later reads.
                    val logicJson = gson.toJson(dataModel)
                    sharedPreferencesRepository.putString(
                        file = logicFileKey,
                        key = logicKey,
                        value = logicJson
                    )

                    dataModel
                }
                is Result.ErrorResult -> null
            }
        } catch (e: Exception){
            null
        }
    }

    fun getLogic(): MonetizationFlagsUIModel{
        return try {
            val retreavedLogicJson = sharedPreferencesRepository.getString(
                file = logicFileKey,
                key = logicKey,
                default = ""
            )
            // An empty string means nothing has been cached yet and gives default flags. A JSON
            // parse or mapping failure is logged and also gives defaults, so callers never see an
            // exception.
            if (retreavedLogicJson.isNotEmpty())
                MonetizationFlagsMapper.toMonetizationFlags(gson.fromJson(retreavedLogicJson, MFDM::class.java))
            else MonetizationFlagsUIModel()
        } catch (e: Throwable){
            val logInfo = "cant parse monetizationLogic data ${e.message}"
            PeriodEventLogger().logPeriodEvent(
                "bug",
                "critical_2",
                logInfo
            )
            MonetizationFlagsUIModel()
        }
    }


    fun saveGroup(assignedGroup: MonetizationGroup){
        sharedPreferencesRepository.putString(
            file = logicFileKey,
            key = groupKey,
            value = assignedGroup.groupId
        )
    }

    fun getGroupId():String?{
        val retrieveLogicNameText = sharedPreferencesRepository.getString(
            file = logicFileKey,
            key = groupKey,
            default = ""
        )
        // An empty value is treated as no saved group, so callers get null instead of a blank id.
        return if (retrieveLogicNameText.isNotEmpty()) retrieveLogicNameText else null
    }
}


// Named-argument forms of the PreferencesStore calls that MonetizationFFRepository makes.
private fun PreferencesStore.putString(file: String, key: String, value: String?) =
    putString(file, key, value)

/**
 * Falls back to the default when the store returns null, so callers always get a non-null string.
 */
private fun PreferencesStore.getString(file: String, key: String, default: String): String =
    getString(file, key, default) ?: default
