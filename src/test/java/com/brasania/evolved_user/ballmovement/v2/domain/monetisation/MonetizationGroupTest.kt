/*
 * Each test builds a MonetizationDisplayController over the real preference store, an in-memory
 * Room dao and the local Firestore replacement. It seeds preferences or remote documents, drives
 * the controller, then reads the outcome back through MonetizationFFRepository or the controller's
 * gates. Remote calls go through awaitRemote, so the main loop runs while the replacement answers.
 * The after-methods stop Koin, empty the remote documents and restore the default locale, because
 * all three outlive a single test.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation

import com.brasania.evolved_user.ballmovement.start.awaitRemote
import com.brasania.evolved_user.ballmovement.start.clearRemoteDocuments
import com.brasania.evolved_user.ballmovement.start.inMemoryAppDao
import org.koin.core.context.stopKoin
import android.content.Context
import app.ads.config.GlobalConfigStore
import app.data2.AppDao
import app.data2.PreferencesStoreImpl
import app.launch.LaunchCounterProvider
import app.media.SharedPreferencesStore
import app.prefs.FeatureAvailability
import app.prefs.IntPrefReader
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session
import com.brasania.evolved_user.ballmovement.v2.framework.firebase.FirestoreRepository
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.ZoneId
import java.util.Locale

/**
 * Monetisation group assignment against the local Firestore replacement: the group is picked by
 * install version and phone language, saved, counted in the reports document, and its logic cached
 * for the premium gates; the daily breath-work limit of that logic holds for free users only.
 */
@RunWith(RobolectricTestRunner::class)
class MonetizationGroupTest {
    /** Each test's application starts Koin; the next one starts it again. */
    @After
    fun stopKoinOfTheApp() = stopKoin()

    /**
     * Without this, the seeded report count of 5 would already read 6 in a later test, and the
     * saved groups would leak into it.
     */
    @After
    fun clearRemote() = clearRemoteDocuments()

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesStoreImpl(SharedPreferencesStore(context))
    private val db = Firebase.firestore
    /**
     * Captured when the test instance is built, before any test changes it, so restoreLocale puts
     * back the locale the JVM started with.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * Each call builds a fresh, empty database. A test that must see its own inserted sessions
     * passes one dao to controller instead.
     */
    private fun appDao() = inMemoryAppDao(context)

    private fun controller(repository: MonetizationFFRepository, dao: AppDao = appDao()) = MonetizationDisplayController(
        userIsPremiumUseCase = FeatureAvailability(context),
        getLaunchCountUseCase = LaunchCounterProvider(IntPrefReader(prefs)),
        roomDatabaseRepository = dao,
        premiumPageAppOpenPageDisplayRepository = PageDisplayCounter(prefs, ZoneId.systemDefault(), "page_display_counts"),
        monetizationFFRepository = repository,
        monetizationEligibilityManager = MonetizationGroupResolver(GlobalConfigStore(prefs)),
    )

    /** App version 50; two groups: an old global one (versions 0-10) and a French one counted 5 times. */
    private fun seedGroups() {
        prefs.putInt("global", "asqd23D", 50)
        db.collection("content").document("monetizationGroup").set(mapOf("groups" to listOf(
            mapOf("gi" to "old", "miAV" to 0, "maAV" to 10, "p" to 100, "l" to "global"),
            mapOf("gi" to "fr1", "miAV" to 0, "maAV" to 100, "p" to 100, "l" to "fr"),
        )))
        db.collection("content").document("monetizationGroupReports").set(mapOf("fr1" to 5))
    }

    @Test
    fun groupForThePhoneLanguageIsSavedCountedAndItsLogicCached() {
        // Set before the controller runs, since the group is picked by phone language. French
        // selects fr1 because "old" covers versions 0-10 only and the seeded app version is 50.
        Locale.setDefault(Locale.FRENCH)
        seedGroups()
        db.collection("content").document("monetizationGroupLogic").collection("fr1").document("fr1")
            .set(mapOf("dbwl" to mapOf("fie" to true, "lpd" to 2, "sl" to 1), "pbpp" to true))
        val repository = MonetizationFFRepository(FirestoreRepository(), prefs)
        // No logic is cached before a group is saved, so the limit starts off.
        assertFalse(repository.getLogic().dailyBelreNiaLimit.featureIsEnabled)

        awaitRemote { controller(repository).ensureGroupSaved() }

        assertEquals("fr1", repository.getGroupId())
        // A second repository reads the logic back from preferences, which shows it was stored
        // there and not only held in memory.
        val logic = MonetizationFFRepository(FirestoreRepository(), prefs).getLogic()
        assertTrue(logic.dailyBelreNiaLimit.featureIsEnabled)
        assertEquals(2L, logic.dailyBelreNiaLimit.limitPerDay)
        assertTrue(logic.postBelreNiaPremiumPage)
        // Saving the group counts it once in the reports document, so the seeded 5 becomes 6.
        assertEquals(6, awaitRemote { repository.fetchNumberMap() }!!["fr1"])
    }

    @Test
    fun noGroupForTheLanguageOrVersionSavesNothing() {
        // German matches neither group: fr1 needs French, and "old" stops at version 10.
        Locale.setDefault(Locale.GERMAN)
        seedGroups()
        val repository = MonetizationFFRepository(FirestoreRepository(), prefs)

        awaitRemote { controller(repository).ensureGroupSaved() }

        assertNull(repository.getGroupId())
        // Nothing is counted, so the report stays at its seeded 5.
        assertEquals(5, awaitRemote { repository.fetchNumberMap() }!!["fr1"])
    }

    @Test
    fun dailyBreathWorkLimitStopsFreeUsersOnly() {
        // The logic is written straight into the preference cache, so no remote document or saved
        // group is needed.
        prefs.putString("mfdm_file", "mfdm", """{"dbwl":{"fie":true,"lpd":2,"sl":1}}""")
        val dao = appDao()
        val gate = controller(MonetizationFFRepository(FirestoreRepository(), prefs), dao)
        val now = System.currentTimeMillis()
        runBlocking { dao.insertSession(Session(programName = "Box", programId = "bw1", time = now, durationInSec = 60)) }
        // One session today still passes the gate; the second one below makes it fail.
        assertTrue(runBlocking { gate.checkCooldownPassed() })

        runBlocking { dao.insertSession(Session(programName = "Box", programId = "bw1", time = now, durationInSec = 60)) }
        assertFalse(runBlocking { gate.checkCooldownPassed() })

        // The same two sessions pass once the user is premium.
        prefs.putBoolean("global", "isPremium", true)
        assertTrue(runBlocking { gate.checkCooldownPassed() })
    }

    @Test
    fun theAppOpenPremiumPageShowsAtMostItsMaximumPerDay() {
        prefs.putString("mfdm_file", "mfdm", """{"aoppo":{"saao":true,"md":1}}""")
        // The launch count and the flag are set before the gate is built, so shouldShowPremiumPage
        // reads them on its first call.
        prefs.putInt("data", "launchCounter", 2)
        app.screenstate.FlagHolder.instance.isEnabled = false
        val gate = controller(MonetizationFFRepository(FirestoreRepository(), prefs))
        assertTrue(runBlocking { gate.shouldShowPremiumPage() })

        // A separate counter over the same preferences and key records one display. That is enough
        // to stop the page on the same day.
        PageDisplayCounter(prefs, ZoneId.systemDefault(), "page_display_counts").incrementDisplayCount()
        assertFalse(runBlocking { gate.shouldShowPremiumPage() })
    }
}
