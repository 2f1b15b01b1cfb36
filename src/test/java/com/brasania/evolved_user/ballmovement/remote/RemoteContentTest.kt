/*
 * Checks that content seeded into the local Firestore replacement reaches the app's stores, and
 * that event counters are incremented. Each test writes documents at the path an app class reads.
 * It then runs that class, built directly or taken from the Koin context the application starts,
 * and waits for the result with awaitRemote. Finally it asserts on the Room DAO, the preferences
 * store or the returned value. The context, keyValueStore and prefs fields wrap the one
 * Robolectric application, so prefs reads what the app's classes wrote. The two @After methods
 * stop Koin and remove seeded documents, so no test sees another's data.
 */
package com.brasania.evolved_user.ballmovement.remote

import com.brasania.evolved_user.ballmovement.start.awaitRemote
import com.brasania.evolved_user.ballmovement.start.inMemoryAppDao
import com.brasania.evolved_user.ballmovement.start.clearRemoteDocuments
import org.koin.core.context.stopKoin
import org.junit.After
import android.content.Context
import android.os.Looper
import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import app.belrenia.BreathWorksLoader
import app.common.ExtraWorkSettings
import app.common.RemoteSettingsFetcher
import app.common.RemoteSettingsWriter
import app.data2.PreferencesStoreImpl
import app.refresh.VideoListRefresher
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.AudioRepository
import com.brasania.evolved_user.ballmovement.v2.domain.repository.others.ImageRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.breathworklist.RefreshBreathWorksIfPremiumUseCase
import kotlinx.coroutines.flow.toList
import org.junit.Assert.assertTrue
import app.events.AppUtils
import app.media.SharedPreferencesStore
import app.refresh.ImageListLoader
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticlesDataModelToEntityMapper
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.ArticlesRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.articles.GetArticlesUseCase
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.PromotionsRepository
import com.brasania.evolved_user.ballmovement.v2.domain.usecase.premium.RefreshPromotionsUseCase
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import com.brasania.evolved_user.ballmovement.v2.ui.model.Promotion
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * Remote content and event logging against the local Firestore replacement: each test seeds
 * documents through the Firestore API and runs the app's own classes.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteContentTest {
    /** Each test's application starts Koin; the next one starts it again. */
    @After
    fun stopKoinOfTheApp() = stopKoin()

    /**
     * Without this, documents seeded by one test would still be read by the next test's fetch.
     */
    @After
    fun clearRemote() = clearRemoteDocuments()

    private val context: Context = RuntimeEnvironment.getApplication()
    private val keyValueStore = SharedPreferencesStore(context)
    /**
     * Tests read values through prefs by file name and key, for example the "global" file, and see
     * what the app's classes stored there.
     */
    private val prefs = PreferencesStoreImpl(keyValueStore)
    private val db = Firebase.firestore

    /**
     * Each test that needs a DAO calls this once and keeps the result, so the refresh writes and
     * the later reads go through one instance.
     */
    private fun appDao() = inMemoryAppDao(context)

    @Test
    fun remoteSettingsAreFetchedAndCachedInGlobalAppSettings() {
        // The "tc" field is extra: only videoListVersion is checked, both in the returned settings
        // and in the cached copy.
        db.collection("Settings").document("settings").set(mapOf("videoListVersion" to 12, "tc" to 4))
        val fetcher = RemoteSettingsFetcher(RemoteSettingsWriter(keyValueStore), ExtraWorkSettings(appDao()))

        // The fetch's result is nullable, so !! turns a missing result into a failure here.
        assertEquals(12, awaitRemote { fetcher.fetchRemoteSettings() }!!.videoListVersion)
        val cached = context.getSharedPreferences("global", Context.MODE_PRIVATE).getString("appSettings", "")!!
        // The cached value is checked as a JSON substring rather than parsed, so only the key and
        // value 12 must appear in that form.
        assertTrue(cached.contains("\"videoListVersion\":12"))
    }

    @Test
    fun videosAndImagesAreRefreshedIntoRoom() {
        val videos = db.collection("media").document("video").collection("video")
        // v2 is written before v1 but has the higher index, so the expected order v1, v2 below
        // does not come from insertion order.
        videos.document("v2").set(mapOf("id" to "v2", "fileName" to "Sea", "index" to 2, "videoPath" to "videos/sea.mp4", "miniThumbnailUrl" to "t2"))
        videos.document("v1").set(mapOf("id" to "v1", "fileName" to "Lake", "index" to 1, "videoPath" to "videos/lake.mp4", "miniThumbnailUrl" to "t1"))
        db.collection("media").document("imageDoc").collection("imageColl").document("imageColl")
            .set(mapOf("i1" to mapOf("id" to "i1", "artworkUrl" to "a", "miniArtWorkUrl" to "m")))
        val dao = appDao()

        // The argument 5 is the version that appears again below under the preferences key in
        // "global".
        assertTrue(awaitRemote { VideoListRefresher(prefs, dao).refreshVideos(5) })
        // refreshImages returns a Flow, and toList collects it to the end, so its writes finish
        // before the DAO is read.
        awaitRemote { ImageRepository(prefs, ImageListLoader(), dao).refreshImages().toList() }

        assertEquals(listOf("v1", "v2"), awaitRemote { dao.getAllVideoItems() }.map { it.id })
        assertEquals(5, prefs.getInt("global", "slodsteivovinri", -1))
        assertTrue(awaitRemote { dao.getAllImageItems() }.any { it.id == "i1" })
    }

    @Test
    fun articlesAreRefreshedIntoTheirStore() {
        // The articles are one document per language ("en"), holding a map keyed by article id.
        db.collection("content").document("articles").collection("articles").document("en")
            .set(mapOf("a1" to mapOf("id" to "a1", "title" to "Breathe")))
        val articles = ArticlesRepository(prefs, ArticlesDataModelToEntityMapper())

        awaitRemote { GetArticlesUseCase(articles).execute() }

        // single() also fails if the refresh stored more or fewer than one article.
        assertEquals("Breathe", awaitRemote { articles.getArticles() }.single().title)
    }

    @Test
    fun theBreathWorkCatalogueIsRefreshedIntoItsStore() {
        // The catalogue is one document whose fields are breath works keyed by backendBelreNiaId;
        // the name checked below comes from defaultName.
        db.collection("content").document("breathWorksV3").set(mapOf("bw1" to mapOf("backendBelreNiaId" to "bw1",
            "defaultName" to "Box", "breathPatternType" to 1, "type" to 0, "durationInSec" to 300, "patterns" to emptyList<Any>())))
        // Koin here is the context the test application started, so the use case gets the app's
        // own wiring.
        val koin = GlobalContext.get()

        // The app's start runs this refresh (AppStartup); the catalogue's loader reads the store back.
        assertTrue(awaitRemote { koin.get<RefreshBreathWorksIfPremiumUseCase>().refresh() })

        assertTrue(awaitRemote { koin.get<BreathWorksLoader>().getBreathWorks() }.any { it.name == "Box" })
    }

    @Test
    fun theMusicListIsRefreshedIntoItsStore() {
        db.collection("media").document("musicDoc").collection("musicColl-v2").document("all")
            .set(mapOf("m9" to mapOf("id" to "m9", "index" to 3, "name" to "Rain", "backendPath" to "music/rain.mp3", "fileName" to "rain.mp3")))

        // As the music picker collects it: the stored list first, then the refreshed one.
        val emitted = awaitRemote { GlobalContext.get().get<AudioRepository>().refreshAudioList().toList() }

        // Only the last emission is checked, because an earlier one can be the list stored before
        // the fetch.
        assertTrue(emitted.last().any { it.id == "m9" && it.name == "Rain" })
        // The stored list is a string, so the id is searched for with its JSON quotes.
        assertTrue(prefs.getString("global", "audio_list", "").contains("\"m9\""))
    }

    @Test
    fun imageItemsWithoutTheirArtworkAreSkipped() {
        // i2 has an empty artworkUrl and no miniArtWorkUrl, while i1 has both.
        db.collection("media").document("imageDoc").collection("imageColl").document("imageColl")
            .set(mapOf("i1" to mapOf("id" to "i1", "artworkUrl" to "a", "miniArtWorkUrl" to "m"), "i2" to mapOf("id" to "i2", "artworkUrl" to "")))

        assertEquals(listOf("i1"), awaitRemote { ImageListLoader().loadImages() }.map { it.id })
    }

    @Test
    fun eventCountersAreIncrementedAtTheirPaths() {
        // The app's own start logs events too: the counters are read before and after.
        val event = db.collection("Event").document(AppUtils.helper.formatMonthYear(Calendar.getInstance()))
        // Both lambdas read the current count each time they are called; a missing field counts as
        // 0.
        val noPrice = { event.collection("bug").document("Premium").get().result.getLong("no price") ?: 0L }
        val french = { event.collection("userLanguage").document("userLanguage").get().result.getLong("fr") ?: 0L }
        val noPriceBefore = noPrice()
        val frenchBefore = french()

        PeriodEventLogger().logPeriodEvent("bug", "Premium", "no price")
        PeriodEventLogger().logPeriodEvent("bug", "Premium", "no price")
        ErrorReporter().logDocument("userLanguage", "fr")
        // The increments are posted to the main looper, so it is drained before the counters are
        // read again.
        shadowOf(Looper.getMainLooper()).idle()

        // Two identical calls must add 2, so repeated events are each counted.
        assertEquals(noPriceBefore + 2, noPrice())
        assertEquals(frenchBefore + 1, french())
    }

    @Test
    fun aMissingDocumentLeavesTheStoredContent() {
        val promotions = PromotionsRepository(prefs)
        // The seventh argument is the promotion's id, read back as "spring" below.
        promotions.savePromotions(listOf(Promotion(1, 2, 3, 4, 5, 6, "spring", "annual", 20)))

        awaitRemote { RefreshPromotionsUseCase(promotions).refreshPromotions() }

        // content/promotions does not exist: the fetch gives null and the stored list stays.
        assertEquals(listOf("spring"), promotions.getPromotionsList().map { (it as Promotion).id })
        // A direct fetch of the same missing document gives null, which confirms why the stored
        // list was kept.
        assertNull(awaitRemote { FirestoreRepository().getPromotions() })
    }
}
