/*
 * Wraps Firestore reads and writes in suspend functions that turn each callback-based Task into
 * one FirestoreResult, Boolean or DocumentSnapshot. Most content areas pair a fetch with a parse.
 * A private fetch builds the document or collection path and suspends with
 * suspendCancellableCoroutine, handing the continuation to listener objects. A public get method
 * then checks for SuccessResult, casts its data to DocumentSnapshot or QuerySnapshot, and parses
 * it with Gson, JSONObject or typed getters; parsers fall back to an empty list or null and log
 * through ErrorLogger or PeriodEventLogger. The companion object builds analytics document paths
 * and merges fields into them without waiting for completion.
 */
package com.brasania.evolved_user.ballmovement.v2.framework.firebase

import android.util.Log
import app.analytics2.ErrorLogger
import app.analytics2.EventNames
import app.analytics2.PeriodEventLogger
import app.events.AppUtils
import app.events.AppUtils.AppHelper as helper
import app.events.AppUtils.AppHelper.logDebug as debug
import app.ralrevo.BelreNiaDto
import app.video.model.VideoItemDataModel
import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel
import com.brasania.evolved_user.ballmovement.v2.data.model.FiltersDataModel
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Audio
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageDetails
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem
import com.brasania.evolved_user.ballmovement.v2.ui.model.BelreNiaDataModel
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.utils.PremiumProduct
import com.google.firebase.Firebase
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.firestore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import affirmations.Affirmation
import app.affirmation.AffirmationCategoryModel
import org.json.JSONObject
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import session.SessionDto
import kotlin.coroutines.resume

/** True when any of the texts is null, empty or the literal "null" (see AppUtils.isNotBlankOrNullText). */
private fun AppUtils.AppHelper.hasBlank(texts: List<String?>): Boolean = texts.any { !isNotBlankOrNullText(it) }

/**
 * Has no fields, so instances are interchangeable and every suspend call makes its own independent
 * request.
 */
class FirestoreRepository {

    // ----Helpers for AppStrings-------
    suspend fun fetchAppStringsWithFallback(): FirestoreResult {
        // Only a SuccessResult for the current language is kept. Any other result, whatever its
        // cause, leads to a second read of the "en" document, and that result is returned as it
        // is, even if it is also an error.
        val firstLanguage = AppUtils.helper.currentLanguage()
        val firstRequest = fetchAppStrings(firstLanguage)
        return if (firstRequest is FirestoreResult.SuccessResult) firstRequest
        else fetchAppStrings("en")
    }

    private suspend fun fetchAppStrings(language: String): FirestoreResult {
        // The continuation goes to the success and failure listeners. If building or starting the
        // request throws synchronously, the catch resumes it with an ErrorResult so the caller is
        // not left suspended.
        return suspendCancellableCoroutine { continuation ->
            try {
                // The language is both the subcollection and the document id:
                // content/strings/{language}/{language}. For example, "fr" reads
                // content/strings/fr/fr.
                val documentRequest = Firebase.firestore.collection("content")
                    .document("strings").collection(language).document(language)

                // The language is passed to both listeners so their results and logs can name
                // which language was tried; the fallback in fetchAppStringsWithFallback relies on
                // the result type they resume with.
                documentRequest.get()
                    .addOnSuccessListener(AppStringsFetchCallback(language, continuation)).addOnFailureListener(AppStringsFetchFailureListener(language, continuation))
            } catch (e: Exception) {
                e.printStackTrace()
                val error = "fetchAppStrings exception ($language): ${e.message}"
                debug(error, "appStrings")
                // The error text includes the language, so a failure of the first read and a
                // failure of the "en" fallback can be told apart in logs.
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    // ----Helpers for affirmations-------
    private suspend fun fetchAffirmationCategories(): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                val language = AppUtils.helper.currentLanguage()

                // "notFound" is the value compared against currentLanguage(). When it matches, no
                // request is made and the call resolves with an error straight away.
                if (language != "notFound") {
                    val documentRequest = Firebase.firestore.collection("media").document("affirmationCategories")
                        .collection(language).document(language)

                    // The raw DocumentSnapshot is expected back inside the SuccessResult, because
                    // getAffirmationCategories casts result.data to DocumentSnapshot.
                    documentRequest.get().addOnSuccessListener(DocumentSnapshotSuccessListener(continuation)).addOnFailureListener(GenericFailureListener(continuation))
                } else {
                    continuation.resume(FirestoreResult.ErrorResult("Language not found"))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorLogger().logError("Exception affList: ${e.message}")
                // Catches Throwable rather than Exception, so errors thrown while building the
                // path also resume the continuation instead of escaping the coroutine.
                continuation.resume(FirestoreResult.ErrorResult("Language not found"))
            }
        }
    }

    private suspend fun fetchAffirmations(categories: List<String>?): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                val language = AppUtils.helper.currentLanguage()
                if (language != "notFound") {
                    // Queries media/affirmations/{language} for documents whose a0_categoryId
                    // field equals one of the given category ids; the categories list is passed to
                    // whereIn as given.
                    val collectionRequest = Firebase.firestore.collection("media").document("affirmations")
                        .collection(language)
                        .whereIn("a0_categoryId", categories)

                    // The QuerySnapshot is expected in the SuccessResult, since getAffirmations
                    // casts result.data to QuerySnapshot.
                    collectionRequest.get().addOnSuccessListener(QuerySnapshotResultListener(continuation)).addOnFailureListener(AffiliateFailureListener(continuation))
                } else {
                    continuation.resume(FirestoreResult.ErrorResult("aff error"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger().logError("Exception affList: ${e.message}")
                continuation.resume(FirestoreResult.ErrorResult("aff error"))
            }
        }
    }

    /**
     * Each top-level field of the document is one category: the key is the category id and the
     * value is a map with "name" and "desc". A missing name becomes the text "null" through
     * toString, which hasBlank counts as blank. For example, {"c1": {"name": "Calm", "desc": "d"}}
     * yields one model ("c1", "Calm", "d").
     */
    private fun parseAffirmationCategories(doc: DocumentSnapshot): List<AffirmationCategoryModel> {
        val res = mutableListOf<AffirmationCategoryModel>()
        debug("doc: $doc", "sum2")

        try {
            val response = doc.data
            if (response != null) {
                for ((key, value) in response) {
                    debug("res: [$key] - [$value]", "sum2")
                    val categoryId = key
                    // A value that is not a HashMap makes this cast throw; the catch then returns
                    // an empty list and logs a period event.
                    val categoryMap = value as HashMap<*, *>
                    val categoryText = categoryMap["name"].toString()
                    val description = categoryMap["desc"].toString()

                    // One blank entry discards every category already collected and returns an
                    // empty list rather than a partial one.
                    if (helper.hasBlank(listOf(categoryText, categoryId))) return emptyList()

                    res.add(AffirmationCategoryModel(categoryId, categoryText, description))
                }
            }
            return res

        } catch (e: Throwable) {
            PeriodEventLogger().logPeriodEvent("bug", "Premium", "cant parse affirmationCat ${e.message}")
            return emptyList()
        }
    }

    /**
     * Each document is one category. Its a0_categoryId field names the category, and every other
     * field is an affirmation keyed by its id, whose value is a map holding "text" and "genre". A
     * document without a0_categoryId yields null, as does a null document.
     */
    private fun parseAffirmations(doc: DocumentSnapshot?): List<Affirmation>? {
        val res = mutableListOf<Affirmation>()

        if(doc != null) {
            debug("doc: $doc", "sum2")
            // The early return comes before the try, so a missing category id is not logged as a
            // parse bug.
            val categoryId = doc.getString("a0_categoryId") ?: return null // needed for affirmation
            try {
                val response = doc.data
                if (response != null) {
                    // The category id field sits beside the affirmation entries, so it is filtered
                    // out before each remaining value is cast to a map.
                    for ((key, value) in response.filter { (key, _) -> key != "a0_categoryId" }) {
                        debug("res: [$key] - [$value]", "sum2")
                        val affirmationId = key
                        val affirmationMap = value as HashMap<*, *>
                        val affirmationText = affirmationMap["text"].toString()
                        val genre = affirmationMap["genre"].toString()

                        // One blank text discards the whole document, returning null instead of
                        // the affirmations parsed so far.
                        if (helper.hasBlank(listOf(affirmationText, categoryId))) return null
                        // genre must parse as an Int. "3" gives 3, while a missing genre turns
                        // into the text "null", toInt throws NumberFormatException, and the catch
                        // returns null for the whole document.
                        res.add(Affirmation(affirmationId, affirmationText, categoryId,genre.toInt()))
                    }
                }
                return res

            } catch (e: Throwable) {
                PeriodEventLogger().logPeriodEvent("bug", "Premium", "cant parse affirmation2 ${e.message}")
                return null
            }
        }
        return null
    }

    /**
     * Documents that fail to parse are skipped one at a time; the result joins the affirmations of
     * every document that parsed, in snapshot order.
     */
    private suspend fun parseAffirmationSnapshot(snapshots: QuerySnapshot): List<Affirmation> {
        val res = mutableListOf<Affirmation>()
        for (doc in snapshots.documents) {
            val affirmations = parseAffirmations(doc)
            affirmations?.let { res.addAll(it) }
        }
        return res
    }

    suspend fun getAffirmationCategories(): List<AffirmationCategoryModel>? {
        val result = fetchAffirmationCategories()
        // A failed fetch gives null, while a fetch that succeeded but could not be parsed gives an
        // empty list, so callers can tell the two apart.
        return if (result is FirestoreResult.SuccessResult) parseAffirmationCategories(result.data as DocumentSnapshot)
        else null
    }

    suspend fun getAffirmations(categories: List<String>?): List<Affirmation> {
        val result = fetchAffirmations(categories)
        // Any non-success result becomes an empty list, so a network error and a category with no
        // affirmations look the same to callers.
        if (result !is FirestoreResult.SuccessResult) return emptyList()
        return parseAffirmationSnapshot(result.data as QuerySnapshot)
    }

    // ----Helpers for articles-------
    private suspend fun fetchDefaultArticle(): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                // Reads content/articles/articles/{current language} first. The lambda is passed
                // as onLanguageNotFound and reads the "default_language" document, which has no
                // further fallback, so at most two reads share the one continuation.
                fetchArticlesDoc("content", AppUtils.helper.currentLanguage(), continuation) {
                    // Fall back to the default language document
                    fetchArticlesDoc("content", "default_language", continuation)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger().logError("Exception Article: ${e.message}")
                // The debug call runs after resume, so it only logs; it has no effect on the
                // result.
                continuation.resume(FirestoreResult.ErrorResult("Article error2"))
                debug("error", "Article")
            }
        }
    }

    /**
     * Reads {collection}/articles/articles/{document}. When onLanguageNotFound is set, a failed
     * read calls it instead of resuming, leaving the continuation to the fallback request. When it
     * is null, as in the fallback call, the failure resumes with an ErrorResult carrying the
     * document name and the exception message.
     */
    private fun fetchArticlesDoc(collection: String, document: String, continuation: CancellableContinuation<FirestoreResult>, onLanguageNotFound: (() -> Unit)? = null) {
        val documentRequest = Firebase.firestore.collection(collection)
            .document("articles")
            .collection("articles")
            .document(document)

        // ArticleLanguageFetchCallback also receives onLanguageNotFound and the document name, so
        // a successful read can also hand over to the fallback.
        documentRequest.get()
            .addOnSuccessListener(ArticleLanguageFetchCallback(continuation, onLanguageNotFound, document))
            .addOnFailureListener { exception ->
                if (onLanguageNotFound != null) {
                    onLanguageNotFound()
                } else {
                    continuation.resume(
                        FirestoreResult.ErrorResult(
                            "Erreur lors de la récupération de l'article pour la langue $document : ${exception.message}"
                        )
                    )
                }
            }
    }

    /**
     * Each field value of the document becomes one ArticleDataModel through a Gson round-trip: to
     * JSON, then back into the model. This maps Firestore's nested maps onto the data class, and
     * the order follows the map returned by doc.data. A null document or null data gives an empty
     * list.
     */
    private fun parseArticles(doc: DocumentSnapshot?): List<ArticleDataModel> {
        return try {
            val gson = Gson()
            val response = doc?.data
            val dataList: MutableSet<MutableMap.MutableEntry<String, Any>>? = response?.entries
            val list = mutableListOf<ArticleDataModel>()
            var data: ArticleDataModel?
            dataList?.forEach {
                data = gson.fromJson(gson.toJson(it.value), ArticleDataModel::class.java)
                // A null from fromJson fails here. Like any other conversion failure, it drops all
                // articles already parsed and returns an empty list.
                list.add(data!!)
                debug("$it", "articlebParsing")
            }
            list

        } catch (e: Throwable) {
            val error = "Error4 breathWorks ${e.message} "
            ErrorLogger().logError(error)
            debug(error, "breathWorks")
            emptyList()
        }
    }

    suspend fun getArticles(): List<ArticleDataModel> {
        val result = fetchDefaultArticle()
        return if (result is FirestoreResult.SuccessResult) parseArticles(result.data as DocumentSnapshot)
        else emptyList()
    }

    // ----Helpers for audios-------
    private suspend fun fetchMusic(filter: String): FirestoreResult {
        return suspendCancellableCoroutine { continuation -> try {
            // filter is used directly as the document id under media/musicDoc/musicColl-v2, so
            // each filter value names one document that holds all its tracks as fields.
            val documentRequest = Firebase.firestore.collection("media").document("musicDoc")
                .collection("musicColl-v2")
                .document(filter)

            // The success listener's result is later cast to DocumentSnapshot by getMusic.
            documentRequest.get().addOnSuccessListener(AudiosFetchCallback(continuation)).addOnFailureListener(AudiosFetchFailureListener(continuation))

        } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger().logError("Exception breathWorks: ${e.message}")
                continuation.resume(FirestoreResult.ErrorResult("breathWorks error2"))
                debug("error", "breathWorks")
            }
        }
    }

    /**
     * Uses the same Gson round-trip as parseArticles, giving one Audio per document field. A
     * single field that fails to convert empties the whole result rather than being skipped.
     */
    private fun parseAudios(doc: DocumentSnapshot?): List<Audio> {
        return try {
            val gson = Gson()
            val response = doc?.data
            val dataList: MutableSet<MutableMap.MutableEntry<String, Any>>? = response?.entries
            debug("res:  $response - ${response?.entries}", "audios")
            val data = mutableListOf<Audio>()
            var dataMap:Audio?

            dataList?.forEach {
                dataMap = gson.fromJson(gson.toJson(it.value), Audio::class.java)
                data.add(dataMap!!)
            }
            debug("size: ${data.size}", "audios")
            data

        } catch (e: Throwable) {
            val error = "Error4 breathWorks ${e.message} "
            ErrorLogger().logError(error)
            debug(error, "audios")
            emptyList()
        }
    }

    suspend fun getMusic(filter: String): List<Audio> {
        val result = fetchMusic(filter)
        return if (result is FirestoreResult.SuccessResult) parseAudios(result.data as DocumentSnapshot)
        else emptyList()
    }

    // ----Helpers for breathworks-------
    private suspend fun fetchBreathWorksV3(): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                // A single fixed document, content/breathWorksV3, is read; each of its fields
                // becomes one BelreNiaDataModel in parseBreathWorks.
                val documentRequest = Firebase.firestore.collection("content")
                    .document("breathWorksV3")

                documentRequest.get().addOnSuccessListener(BreathWorksSuccessListener(continuation)).addOnFailureListener(BreathWorksFailureListener(continuation))

            } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorLogger().logError("Exception breathWorks: ${e.message}")
                    continuation.resume(FirestoreResult.ErrorResult("breathWorks error2"))
                    debug("error", "breathWorks")
                }
        }
    }

    /**
     * Uses the same per-field Gson round-trip as parseArticles, so one bad field empties the whole
     * list and a null document gives an empty list.
     */
    private fun parseBreathWorks(doc: DocumentSnapshot?): List<BelreNiaDataModel> {
        return try {
            val gson = Gson()
            val response = doc?.data
            val dataList: MutableSet<MutableMap.MutableEntry<String, Any>>? = response?.entries
            val list = mutableListOf<BelreNiaDataModel>()
            var data: BelreNiaDataModel?

            dataList?.forEach {
                data = gson.fromJson(gson.toJson(it.value), BelreNiaDataModel::class.java)
                list.add(data!!)
                debug("$it", "belreNiaParsing")
            }
            list

        } catch (e: Throwable) {
            val error = "Error4 breathWorks ${e.message} "
            ErrorLogger().logError(error)
            debug(error, "breathWorks")
            emptyList()
        }
    }

    suspend fun getBreathWorks(): List<BelreNiaDataModel> {
        val result = fetchBreathWorksV3()
        return if (result is FirestoreResult.SuccessResult) parseBreathWorks(result.data as DocumentSnapshot)
        else emptyList()
    }

    /**
     * Uses the same two-step fallback as fetchDefaultArticle, but the language is passed in. It
     * reads content/bw_info/{language}/{language} first, then
     * content/bw_info/default_language/default_language. The FirestoreResult is returned without
     * parsing.
     */
    suspend fun fetchBelreNiaInfo(language: String): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                fetchBelreNiaInfoDoc("content", language, continuation) {
                    // Fall back to the default language document
                    fetchBelreNiaInfoDoc("content", "default_language", continuation)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val error = "fetchBelreNiaInfo exception: ${e.message}"
                debug(error, "appbw_info")
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    /**
     * Reads {collection}/bw_info/{language}/{language}. Failure handling follows fetchArticlesDoc:
     * it defers to onLanguageNotFound when given, and otherwise resumes with an error naming the
     * locale.
     */
    private fun fetchBelreNiaInfoDoc(collection: String, language: String, continuation: CancellableContinuation<FirestoreResult>, onLanguageNotFound: (() -> Unit)? = null) {
        val documentRequest = Firebase.firestore.collection(collection)
            .document("bw_info")
            .collection(language)
            .document(language)

        documentRequest.get()
            .addOnSuccessListener(FetchBelreNiaInfoListener(language, continuation, onLanguageNotFound))
            .addOnFailureListener { exception ->
                if (onLanguageNotFound != null) {
                    onLanguageNotFound()
                } else {
                    continuation.resume(
                        FirestoreResult.ErrorResult(
                            "Erreur lors de la récupération du document pour la locale $language : ${exception.message}"
                        )
                    )
                }
            }
    }

    /**
     * Reads every document of breathworks/v1/{collection} as one collection query and returns the
     * listener's FirestoreResult without parsing. pushBelreNia writes into this same path.
     */
    suspend fun fetchUserBreathWorks(collection: String): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                val collectionRequest = Firebase.firestore
                    .collection("breathworks")
                    .document("v1").collection(collection)

                // The collection name is passed to the success listener alongside the
                // continuation.
                collectionRequest.get().addOnSuccessListener(FetchUserBreathWorksSuccessListener(collection, continuation)).addOnFailureListener(FetchUserBreathWorksFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                val error = "fetchUserBreathWorks exception: ${e.message}"
                debug(error, "belreNia")
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    // ----Helpers for filters-------
    private suspend fun fetchFilters(): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                // The whole content/filters document is read; parseFilters maps it as a single
                // object.
                val documentRequest = Firebase.firestore.collection("content")
                    .document("filters")

                documentRequest.get().addOnSuccessListener(FiltersSuccessListener(continuation)).addOnFailureListener(FiltersFailureListener(continuation))
            } catch (e: Exception) {
                e.printStackTrace()
                val error = "Exception filters: ${e.message}"
                ErrorLogger().logError(error)
                debug("Error", "filters")
                continuation.resume(FirestoreResult.ErrorResult("filters error2"))
            }
        }
    }

    /**
     * The whole document map is converted to FiltersDataModel in one Gson round-trip. A null
     * document becomes the JSON text "null", which Gson maps back to null, so the result is null
     * both when the document is missing and when parsing fails.
     */
    private fun parseFilters(doc: DocumentSnapshot?): FiltersDataModel? {
        var data: FiltersDataModel? = null
        try {
            val gson = Gson()
            val response = doc?.data
            data = gson.fromJson(gson.toJson(response), FiltersDataModel::class.java)
        } catch (e: Throwable) {
            val error = "Error parsing filters: ${e.message}"
            ErrorLogger().logError(error)
            debug(error, "filters")
        }
        return data
    }

    suspend fun getFilters(): FiltersDataModel? {
        val result = fetchFilters()
        return if (result is FirestoreResult.SuccessResult) parseFilters(result.data as DocumentSnapshot)
        else null
    }

    // ----Helpers for images-------
    private suspend fun fetchImageCollection(): FirestoreResult {
        return suspendCancellableCoroutine { continuation -> try {
            // Every image is stored as a field of the single document
            // media/imageDoc/imageColl/imageColl.
            val documentRequest = Firebase.firestore.collection("media")
                .document("imageDoc").collection("imageColl")
                .document("imageColl")

            documentRequest.get().addOnSuccessListener(ImagesSuccessListener(continuation)).addOnFailureListener(ImagesFailureListener(continuation))

        } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger().logError("Exception breathWorks: ${e.message}")
                continuation.resume(FirestoreResult.ErrorResult("breathWorks error2"))
                debug("error", "breathWorks")
            }
        }
    }

    /**
     * Each field is turned into JSON with Gson and then read key by key through JSONObject, so
     * missing keys get defaults ("" or false) instead of failing. Items lacking id, artworkUrl or
     * miniArtWorkUrl are skipped and logged, and the rest are kept. Only an exception, such as a
     * value that is not a JSON object, empties the whole result.
     */
    private fun parseImages(doc: DocumentSnapshot?): List<ImageItem> {
        return try {
            val gson = Gson()
            val response = doc?.data
            val dataList = response?.entries
            debug("res: $response - ${response?.entries}", "images")
            val data = mutableListOf<ImageItem>()

            dataList?.forEach { entry ->
                val jsonString = gson.toJson(entry.value)
                val jsonObject = JSONObject(jsonString)

                // Extract values per key
                val id = jsonObject.optString("id", "")
                val artWorkUrl = jsonObject.optString("artworkUrl", "")
                val miniArtWorkUrl = jsonObject.optString("miniArtWorkUrl", "")
                val isDrawable = jsonObject.optBoolean("isDrawable", false)
                val isFree = jsonObject.optBoolean("isFree", false)
                val isCustom = jsonObject.optBoolean("isCustom", false)

                // The optional "design" object feeds two models from the same JSON: Design and
                // ImageDetails. Without it, both use their no-argument constructors.
                val designJsonObject = jsonObject.optJSONObject("design")
                val imageDesign = if (designJsonObject != null) {
                    helper.log("design: $designJsonObject")
                    Gson().fromJson(designJsonObject.toString(), Design::class.java)
                } else Design()
                val imageDetails = if (designJsonObject != null) {
                    Gson().fromJson(designJsonObject.toString(), ImageDetails::class.java)
                } else ImageDetails()

                // Extra debug output for this one id; it does not change what is added to the
                // list.
                if (id == "img1637_77377e7c") debug("design: $designJsonObject - design: $imageDesign","Image22222")

                // Check if the id and urls are valid
                if (id.isNotBlank() && artWorkUrl.isNotBlank() && miniArtWorkUrl.isNotBlank()) {
                    data.add(ImageItem(
                        id,
                        artWorkUrl,
                        miniArtWorkUrl,
                        isDrawable,
                        isFree,
                        isCustom,
                        imageDesign,
                        imageDetails)
                    )

                } else {
                    // Log and skip the incomplete item
                    logMissingImageId(jsonString)
                }
            }

            debug("size: ${data.size}", "images")
            data

        } catch (e: Throwable) {
            val error =  "Error4 imageList ${e.message}"
            ErrorLogger().logError(error)
            debug(error, "images")
            emptyList()
        }
    }
    /**
     * Records a skipped image both in debug output and as a "bug" period event under "image". The
     * message carries the full item JSON.
     */
    private fun logMissingImageId(item: String) {
        debug("Skipping item due to missing ID: $item", "images")
        logImageError("missingImage Id $item")
    }

    private fun logImageError(error: String) {
        PeriodEventLogger().logPeriodEvent("bug", "image", error)
    }

    suspend fun getImages(): List<ImageItem> {
        val result = fetchImageCollection()
        return if (result is FirestoreResult.SuccessResult) parseImages(result.data as DocumentSnapshot)
        else emptyList()
    }

    // ----Helpers for promotions-------
    suspend fun fetchPromotions(): FirestoreResult {
        // Public and returns the raw FirestoreResult; getPromotions is the path that parses it.
        return suspendCancellableCoroutine { continuation ->
            try {
                val documentRequest = Firebase.firestore.collection("content").document("promotions")

                documentRequest.get()
                    .addOnSuccessListener(PromotionsSuccessListener(continuation))
                    .addOnFailureListener(PromotionsFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                val error = "Exception promotions: ${e.message}"
                ErrorLogger().logError(error)
                debug(error, "promotions")
                continuation.resume(FirestoreResult.ErrorResult("promotions error"))
            }
        }
    }

    /**
     * Only the "promotions" field is used. Gson converts it into an untyped List<Any?>, so nested
     * objects come back as Gson's own map and number types. A missing field becomes the JSON text
     * "null" and gives null, and a field that is not an array makes Gson throw, which also gives
     * null.
     */
    private fun parsePromotionsDataModel(doc: DocumentSnapshot?): List<Any?>? {
        return try {
            val gson = Gson()
            val response = doc?.data
            val promotions = gson.fromJson<List<Any?>>(gson.toJson(response?.get("promotions")), object : TypeToken<List<Any?>>() {}.type)
            promotions

        } catch (e: Throwable) {
            val error = "Error parsing promotions: ${e.message}"
            ErrorLogger().logError(error)
            debug(error, "promotions")
            null
        }
    }

    suspend fun getPromotions(): List<Any?>? {
        val result = fetchPromotions()
        return if (result is FirestoreResult.SuccessResult) parsePromotionsDataModel(result.data as DocumentSnapshot)
        else null
    }

    // ----Helpers for videos-------
    private suspend fun fetchVideos(): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                // media/video/video is read as a collection, and each document is one video
                // handled by parseVideo.
                val documentRequest = Firebase.firestore.collection("media").document("video")
                    .collection("video")

                documentRequest.get().addOnSuccessListener(QuerySnapshotSuccessListener(continuation)).addOnFailureListener(VideoFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger().logError("Exception audioList: ${e.message}")
                continuation.resume(FirestoreResult.ErrorResult("vid error $e"))
            }
        }
    }

    /**
     * Requires id, fileName, videoPath and miniThumbnailUrl to be non-blank and index to be
     * present; otherwise the document is dropped by returning null. isResource and isFree default
     * to false. miniThumbnailPath defaults to "" and is not checked.
     */
    private fun parseVideo(doc: DocumentSnapshot?): VideoItemDataModel? {
        return if (doc != null) {
            val id = doc.getString("id")
            val title = doc.getString("fileName")
            val index = doc.getLong("index")
            val playListArtworkURL = doc.getString("videoPath")
            val isResource = doc.getBoolean("isResource") ?: false
            val playListThumbNailURL = doc.getString("miniThumbnailPath") ?: ""
            val miniThumbNailURL = doc.getString("miniThumbnailUrl")
            val isFree = doc.getBoolean("isFree") ?: false

            // hasBlank treats null as blank, so once this check passes, the !! assertions below
            // cannot fail.
            if (!helper.hasBlank(
                    listOf(
                        id,
                        title,
                        playListArtworkURL,
                        miniThumbNailURL
                    )
                ) && index != null
            ) VideoItemDataModel(
                id!!,
                title!!,
                index,
                playListThumbNailURL,
                playListArtworkURL!!,
                miniThumbNailURL!!,
                isResource,
                isFree
            )
            else null

        } else null
    }

    private suspend fun parseVideos(snapshots: QuerySnapshot): List<VideoItemDataModel> {
        val data: MutableList<VideoItemDataModel> = ArrayList<VideoItemDataModel>()

        for (doc in snapshots.documents) {
            val vid: VideoItemDataModel? = parseVideo(doc)
            vid?.let { data.add(it) }
        }
        // ItemComparator sets the final order. Sorting is skipped for zero or one item, where the
        // order cannot change.
        if (data.size > 1) data.sortWith(ItemComparator())
        return data
    }

    suspend fun getVideos(): List<VideoItemDataModel> {
        val result = fetchVideos()
        // A failed fetch and an empty collection both give an empty list.
        if (result !is FirestoreResult.SuccessResult) return emptyList()
        return parseVideos(result.data as QuerySnapshot)
    }

    // ----Helpers for premiumLanguages-------
    private suspend fun fetchPremiumSettings(): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                // The settings collection name comes from EventNames.buildEventName("Settings"),
                // so it depends on that builder. The same root is used by the premium fetches and
                // updates below.
                val collection = EventNames.companion.buildEventName("Settings")
                val documentRequest = Firebase.firestore.collection(collection)
                    .document("sonmi")

                documentRequest.get().addOnSuccessListener(DocumentSnapshotResumer(continuation)).addOnFailureListener(PremiumGroupFailureResume(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                val error = "Exception premiumGroup: ${e.message}"
                PeriodEventLogger().logPeriodEvent("bug", "Premium", error)
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    /**
     * "languages" must be a list, and entries that are not Strings are dropped. For example,
     * ["en", 3, "fr"] gives ["en", "fr"]. A missing field or one that is not a list gives an empty
     * list.
     */
    private suspend fun parseLanguages(settings: DocumentSnapshot): List<String> {
        return try {
            val groupList = settings.data?.get("languages")
            val data = mutableListOf<String>()
            if (groupList is List<*>) {
                groupList.forEach {
                    if (it is String) {
                        data.add(it)
                    }
                }
            } else return emptyList()

            data

        } catch (e: Throwable) {
            val error = "cant parse group ${e.message}"
            PeriodEventLogger().logPeriodEvent("bug", "Premium", error)
            emptyList()
        }
    }

    suspend fun getPremiumLanguages(): List<String> {
        val result = fetchPremiumSettings()
        if (result !is FirestoreResult.SuccessResult) return emptyList()
        return parseLanguages(result.data as DocumentSnapshot)
    }

    // ----Helpers for premiumPrices-------
    private suspend fun fetchPremiumGroup(group: String): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                val collection = EventNames.companion.buildEventName("Settings")
                // Reads {settings}/sonmi/{group}/{group}, where group is both the subcollection
                // and the document id.
                val documentRequest = Firebase.firestore.collection(collection)
                    .document("sonmi").collection(group)
                    .document(group)

                documentRequest.get().addOnSuccessListener(SnapshotSuccessListener(continuation)).addOnFailureListener(PremiumGroupFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                val error = "Exception premiumGroup: ${e.message}"
                PeriodEventLogger().logPeriodEvent("bug", "Premium", error)
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    /**
     * Every field becomes a (key, price) pair, with the value converted through
     * toString().toInt(). A stored 499 gives "499" and then 499, while 4.99 gives "4.99", which
     * toInt rejects, so the whole result becomes null. A document with no data also gives null
     * rather than an empty list.
     */
    private suspend fun parseGroupPrices(settings: DocumentSnapshot): List<Pair<String, Int>>? {
        return try {
            val groupList = settings.data
            val data: MutableList<Pair<String, Int>>? = if (groupList != null) mutableListOf() else null
            groupList?.forEach {
                data?.add(Pair(it.key, it.value.toString().toInt()))
            }

            data

        } catch (e: Throwable) {
            val error = "cant parse group ${e.message}"
            PeriodEventLogger().logPeriodEvent("bug", "Premium", error)
            null
        }
    }

    suspend fun getGroupPrices(group: String): List<Pair<String, Int>>? {
        val result = fetchPremiumGroup(group)
        if (result !is FirestoreResult.SuccessResult) return null
        return parseGroupPrices(result.data as DocumentSnapshot)
    }

    // ----Helpers for premiumProductGroups-------
    private suspend fun fetchPremiumProductList(group: String): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                val collection = EventNames.companion.buildEventName("Settings")
                // Reads {settings}/Soma/{group}/{group}, a different document under the same
                // settings root than the price and language reads.
                val documentRequest = Firebase.firestore.collection(collection)
                    .document("Soma")
                    .collection(group)
                    .document(group)

                documentRequest.get().addOnSuccessListener(PremiumPriceFetchCallback(continuation))
                    .addOnFailureListener(PremiumPriceFetchFailureListener(continuation))

            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorLogger().logError("Exception PremiumProductList: ${e.message}")
                continuation.resume(FirestoreResult.ErrorResult("PremiumProductList error"))
            }
        }
    }

    /**
     * Failures are handled per entry. Each field must be a map with a productId and a Long
     * isOneTimePurchase; a bad entry is logged and skipped while the others are kept. Firestore
     * returns whole numbers as Long, so a stored 1 passes as 1, whereas a boolean or a missing
     * value is rejected.
     */
    private suspend fun parsePremiumGroups(settings: DocumentSnapshot): List<PremiumProduct> {
        val premiumList = mutableListOf<PremiumProduct>()
        val groupList = settings.data
        // A document without data gives an empty list, not null. Callers get null only when the
        // fetch itself fails.
        groupList?.forEach { (key, value) ->
            try {
                val item = value as? Map<String, Any?> ?: throw IllegalStateException("Format inattendu pour $key")
                val productId = item["productId"]?.toString() ?: throw IllegalStateException("productId manquant pour $key")

                val isOneTime = when (val raw = item["isOneTimePurchase"]) {
                    is Long -> raw.toInt()
                    else -> throw IllegalStateException("isOneTimePurchase non-numérique ou manquant (valeur = $raw) pour $key")
                }

                premiumList.add(PremiumProduct(key, productId, isOneTime))

            } catch (e2: Throwable) {
                val error = "cant parse price for $key: ${e2.message}"
                PeriodEventLogger().logPeriodEvent("bug", "Premium", error)
                debug(error, "Premium")
            }
        }
        return premiumList
    }

    suspend fun getPremiumProducts(group: String): List<PremiumProduct>? {
        val result = fetchPremiumProductList(group)
        if (result !is FirestoreResult.SuccessResult) return null
        // null means the fetch failed; an empty list means the document had no usable products.
        return parsePremiumGroups(result.data as DocumentSnapshot)
    }

    // ----Helpers for monetizationGroup-------
    suspend fun fetchMonetizationGroups(): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                // Public and unparsed: the caller receives whatever FirestoreResult the listener
                // produces for content/monetizationGroup.
                val documentRequest = Firebase.firestore.collection("content")
                    .document("monetizationGroup")

                documentRequest.get()
                    .addOnSuccessListener(MonetizationGroupFetchCallback(continuation))
                    .addOnFailureListener(MonetizationGroupFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                val error = "MonetizationGroup (): ${e.message}"
                debug(error, "MonetizationGroup")
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    /**
     * logic is both the subcollection and the document id under content/monetizationGroupLogic,
     * and it is also passed to both listeners.
     */
    suspend fun fetchMonetizationGroupLogic(logic: String): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                val documentRequest = Firebase.firestore.collection("content")
                    .document("monetizationGroupLogic")
                    .collection(logic).document(logic)

                documentRequest.get()
                    .addOnSuccessListener(MonetizationGroupLogicFetchCallback(logic, continuation))
                    .addOnFailureListener(MonetizationGroupLogicFetchFailureListener(logic, continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                val error = "MonetizationGroup ($logic): ${e.message}"
                debug(error, "MonetizationGroup")
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    /**
     * Reads the same document that updateMonetizationGroupReport merges fields into.
     */
    suspend fun fetchMonetizationGroupReports(): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                val documentRequest = Firebase.firestore.collection("content")
                    .document("monetizationGroupReports")

                documentRequest.get()
                    .addOnSuccessListener(MonetizationGroupReportsFetchCallback(continuation))
                    .addOnFailureListener(MonetizationGroupReportsFetchFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                val error = "MonetizationGrourp (): ${e.message}"
                debug(error, "MonetizationGroup")
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    // ----Helpers for sessions-------
    suspend fun fetchUserSessionDtos(collection: String): FirestoreResult {
        // Reads userContent/sessions/sessions/v1/{collection} as a collection. pushSessionDto
        // writes into the same path, keyed by sessionId.
        return suspendCancellableCoroutine { continuation ->
            try {
                val collectionRequest = Firebase.firestore
                    .collection("userContent")
                    .document("sessions")
                    .collection("sessions")
                    .document("v1").collection(collection)

                collectionRequest.get().addOnSuccessListener(FetchUserSessionDtosSuccessListener(collection, continuation)).addOnFailureListener(FetchUserSessionDtosFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                val error = "fetchUserSessionDtos exception: ${e.message}"
                debug(error, "session")
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    /**
     * Helpers that need no instance. They build paths for analytics documents, merge fields into
     * those documents without waiting for the write, and read one settings document.
     */
    companion object {
        /**
         * Targets {buildEventName(collectionName)}/{date}, where date is formatMonthYear of the
         * current Calendar. Calls that produce the same formatted date merge into one document.
         */
        fun buildDailyRequest(collectionName: String): DocumentReference {
            val date = helper.formatMonthYear(Calendar.getInstance())
            return buildDocumentRequest(EventNames.companion.buildEventName(collectionName), date)
        }
        /**
         * Path {Event collection}/{date}/{collectionName2}/{collectionName2}: the shared dated
         * document, then a subcollection and a document both named after the event.
         */
        fun buildEventRequest(collectionName2: String): DocumentReference {
            val date = helper.formatMonthYear(Calendar.getInstance())
            return buildNestedDocumentRequest(EventNames.companion.buildEventName("Event"), date, collectionName2, collectionName2)
        }
        /**
         * Not based on the date. The built collection name serves as both the root collection and
         * its document, so a built name B gives B/B/{collectionName2}/{collectionName2}.
         */
        fun buildCollectionRequest(collName1: String, collectionName2: String): DocumentReference {
            val collection = EventNames.companion.buildEventName(collName1)
            return buildNestedDocumentRequest(collection, collection, collectionName2, collectionName2)
        }
        /**
         * Only the root collection name goes through buildEventName; the other three path parts
         * are used as given.
         */
        fun buildFullRequest(collName1: String, document1:String, collectionName2: String, document2:String): DocumentReference {
            return buildNestedDocumentRequest(EventNames.companion.buildEventName(collName1), document1, collectionName2, document2)
        }
        /**
         * Same dated Event document as buildEventRequest, but the nested document id doc2 can
         * differ from the subcollection name.
         */
        private fun buildDailyEventDocument(collection: String, doc2: String): DocumentReference {
            val eventCollection = EventNames.companion.buildEventName("Event")
            val date = helper.formatMonthYear(Calendar.getInstance())
            return buildNestedDocumentRequest(eventCollection, date, collection, doc2)
        }
        private fun buildDocumentRequest(collection: String, doc: String): DocumentReference {
            return Firebase.firestore.collection(collection).document(doc)
        }
        private fun buildNestedDocumentRequest(collection: String, doc1:String, doc: String, doc2:String): DocumentReference {
            debug("build request: $collection$doc1 $doc $doc2", "vide")
            return Firebase.firestore.collection(collection).document(doc1).collection(doc).document(doc2)
        }

        /**
         * SetOptions.merge() keeps fields not named in item and creates the document when it is
         * absent, so FieldValue.increment values add to existing counters. The write is not
         * awaited; its outcome only reaches the listeners, and a failure is just logged with
         * Log.w.
         */
        private fun sendEvent(request: DocumentReference, item: Map<String,Any?>) {
            request.set(item, SetOptions.merge())
                .addOnSuccessListener(BasicEventSuccessCallback(item))
                .addOnFailureListener { Log.w("basicEventUseCase", "Error adding document: $item ${it.message}") }
        }

        fun logEvent(collectionName: String, keys: Map<String, Any?>) {
            val request = buildDailyRequest(collectionName)
            // collectionName is passed only so a failure message can name it; the path was already
            // built.
            sendRequest(request, collectionName, keys)
        }

        fun logEventForDate(collectionName: String, keys: Map<String, Any?>) {
            val request = buildEventRequest(collectionName)
            sendRequest(request, collectionName, keys)
        }

        fun logCollectionEvent(collName1: String, collName2: String, keys: Map<String, Any?>) {
            val request = buildCollectionRequest(collName1, collName2)
            sendRequest(request, collName1, keys)
        }

        fun logNestedEvent(collName1: String, doc1: String, collName2: String, doc2: String, keys: Map<String, Any?>) {
            val request = buildFullRequest(collName1, doc1, collName2, doc2)
            sendRequest(request, collName1, keys)
        }

        /**
         * Adds 1 to the field named key. Firestore starts an increment on a missing field from 0,
         * so two calls with key "open" for the same date leave open = 2.
         */
        fun logSingleKey(collectionName: String, docName2: String, key: String) {
            val request = buildDailyEventDocument(collectionName, docName2)
            sendRequest(request, collectionName, mapOf(key to FieldValue.increment(1L)))
        }

        fun logEventDocument(collectionName: String, docName2: String, keys: Map<String, Any?>) {
            val request = buildDailyEventDocument(collectionName, docName2)
            sendRequest(request, collectionName, keys)
        }

        /**
         * Only exceptions thrown while building or starting the write reach this catch. An
         * asynchronous write failure goes to sendEvent's failure listener instead.
         */
        fun sendRequest(request: DocumentReference, collectionName: String, keys: Map<String, Any?>) {
            try {
                sendEvent(request, keys)
            } catch (e: Exception) {
                logError("error: ${e.message}, request2 collName [$collectionName]")
            }
        }

        /**
         * The error text itself becomes a counter field in the dated "bug" event document, so
         * identical messages share one count. It calls sendEvent directly rather than sendRequest,
         * so a failure here cannot loop back into logError.
         */
        private fun logError(error: String) {
            try {
                debug(error, "error")
                val request2 = buildEventRequest("bug")
                val data2 = mapOf(error to FieldValue.increment(1L))
                sendEvent(request2, data2)
            } catch (e: Exception) {
                debug("error: ${e.message}", "error")
            }
        }

        /**
         * Returns the snapshot or null instead of a FirestoreResult. If building the request
         * throws, it logs and resumes with null.
         */
        suspend fun fetchRemoteSettings(root: String, doc: String): DocumentSnapshot? {
            return suspendCancellableCoroutine { continuation ->
                try {
                    val documentRequest = Firebase.firestore.collection(root)
                        .document(doc)

                    documentRequest.get().addOnSuccessListener(DocumentSuccessCallback(continuation)).addOnFailureListener(NullResultFailureListener(continuation))

                } catch (e: Exception) {
                    e.printStackTrace()
                    val error = "Exception load remoteSettings: ${e.message}"
                    ErrorLogger().logError(error)
                    continuation.resume(null)
                }
            }
        }
    }

    /**
     * Writes the DTO under its own id in breathworks/v1/{collection}. set without merge replaces
     * any existing document with that id. A null id makes doc.id!! throw inside the try, which
     * resumes with an ErrorResult.
     */
    suspend fun pushBelreNia(collection: String, doc: BelreNiaDto): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                val collectionRequest = Firebase.firestore
                    .collection("breathworks")
                    .document("v1").collection(collection)

                collectionRequest.document(doc.id!!).set(doc).addOnSuccessListener(BelreNiaPushSuccessCallback(doc, continuation)).addOnFailureListener(BelreNiaPushFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                val error = "pushBelreNia exception: ${e.message}"
                debug(error, "belreNia user push")
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    /**
     * The document id is doc.sessionId.toString(). set without merge replaces the whole stored
     * session with this DTO.
     */
    suspend fun pushSessionDto(collection: String, doc: SessionDto): FirestoreResult {
        return suspendCancellableCoroutine { continuation ->
            try {
                val documentRequest = Firebase.firestore
                    .collection("userContent")
                    .document("sessions")
                    .collection("sessions")
                    .document("v1").collection(collection)
                    .document(doc.sessionId.toString())

                documentRequest.set(doc).addOnSuccessListener(SessionPushSuccessCallback(doc, continuation)).addOnFailureListener(SessionPushFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                val error = "pushSessionDto exception: ${e.message}"
                debug(error, "session user push")
                continuation.resume(FirestoreResult.ErrorResult(error))
            }
        }
    }

    /**
     * Writes a single field, doc.first, into {settings}/sonmi/{phone}/{phone}. Unlike set, update
     * fails when that document does not exist and leaves its other fields untouched. The result is
     * a Boolean, and the catch gives false.
     */
    suspend fun updateDataPremium(doc: Pair<String, Any?>, phone: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            try {
                val collection = EventNames.companion.buildEventName("Settings")
                val data = mapOf(doc.first to doc.second)
                val documentRequest = Firebase.firestore.collection(collection).document("sonmi").collection(phone).document(phone)
                documentRequest.update(data).addOnSuccessListener(BooleanTrueCallback(continuation)).addOnFailureListener(BooleanFalseFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger().logError("Exception updateDataPremium: ${e.message}")
                continuation.resume(false)
            }
        }
    }

    /**
     * set with merge creates {settings}/sonmi/{path}/{phone} if it is missing and keeps its other
     * fields, unlike updateDataPremium, which needs the document to exist.
     */
    suspend fun updatePremiumGroupReport(doc: Pair<String, Any?>, path: String, phone: String): Boolean {
        return suspendCancellableCoroutine { continuation ->
            try {
                val collection = EventNames.companion.buildEventName("Settings")
                debug("report group2", "group")
                val data = mapOf(doc.first to doc.second)
                val documentRequest = Firebase.firestore.collection(collection).document("sonmi").collection(path).document(phone)
                documentRequest.set(data, SetOptions.merge()).addOnSuccessListener(ReportGroup2SuccessListener(continuation)).addOnFailureListener(ReportGroup2FailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger().logError("Exception updateDataPremium: ${e.message}")
                continuation.resume(false)
            }
        }
    }

    /**
     * Merges a single field into content/monetizationGroupReports, the document
     * fetchMonetizationGroupReports reads. Existing fields stay, and a field with the same name is
     * overwritten.
     */
    suspend fun updateMonetizationGroupReport(doc: Pair<String, Any?>): Boolean {
        return suspendCancellableCoroutine { continuation ->
            try {
                val data = mapOf(doc.first to doc.second)
                debug("updateMonetizationGroupReport start: $data", "MonetizationGroup")
                val documentRequest = Firebase.firestore.collection("content").document("monetizationGroupReports")
                documentRequest.set(data, SetOptions.merge()).addOnSuccessListener(UpdateMonetizationGroupSuccessListener(continuation))
                    .addOnFailureListener(UpdateMonetizationGroupFailureListener(continuation))

            } catch (e: Exception) {
                e.printStackTrace()
                ErrorLogger().logError("Exception updateMonetizationGroupReport: ${e.message}")
                continuation.resume(false)
            }
        }
    }
}
