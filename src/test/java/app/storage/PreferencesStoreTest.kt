package app.storage

import org.koin.core.context.stopKoin
import org.junit.After
import app.data2.PreferencesStoreImpl
import app.media.SharedPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences2.PreferencesHelper

/** PreferencesStore as the app binds it (over SharedPreferencesStore) and PreferencesHelper share files and keys. */
@RunWith(RobolectricTestRunner::class)
class PreferencesStoreTest {
    /** Each test's application starts Koin; the next one starts it again. */
    @After
    fun stopKoinOfTheApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun preferenceWrittenThroughTheStoreIsReadByTheHelper() {
        val store = PreferencesStoreImpl(SharedPreferencesStore(app))
        store.putBoolean("global", "isPremium", true)
        store.putInt("data", "launchCounter", 4)
        val helper = PreferencesHelper()
        assertTrue(helper.isPremium(app))
        assertEquals(4, helper.getLaunchCounter(app))
        helper.incrementFeedbackCounter(app)
        assertEquals(1, helper.getFeedbackCounter(app))
    }
}
