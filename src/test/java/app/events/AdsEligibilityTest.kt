/*
 * Writes remote ads settings JSON, two integer preferences and a launch counter into a real
 * preferences store. It then builds AdsEligibility from readers over that store and checks
 * isEnabled. The "bwcr" and "ar" blocks share every field except "ia", so swapping which block is
 * active shows which one is read. The premium case writes its flag after construction, so
 * isEnabled must read preferences when it is called, not when it is built.
 */
package app.events

import org.koin.core.context.stopKoin
import org.junit.After
import android.app.Application
import app.ads.config.GlobalConfigStore
import app.common.RemoteSettingsReader
import app.data2.PreferencesStoreImpl
import app.launch.LaunchCounterProvider
import app.media.SharedPreferencesStore
import app.prefs.FeatureAvailability
import app.prefs.IntPrefReader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The breath-work rewarded ads flag reads the breath-work count block of the remote ads settings
 * ("bwcr"), not the audio block ("ar"), and stays off for premium users.
 */
@RunWith(RobolectricTestRunner::class)
class AdsEligibilityTest {
    /** Each test's application starts Koin; the next one starts it again. */
    @After
    fun stopKoinOfTheApp() = stopKoin()

    private val app: Application = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesStoreImpl(SharedPreferencesStore(app))

    private fun eligibility(breathWorkBlockActive: Boolean, audioBlockActive: Boolean): AdsEligibility {
        // Identical numbers in both blocks, so only the active flag tells them apart.
        val block = { active: Boolean ->
            """{"ia":$active,"miaidd":0,"miai":1,"maai":10,"milc":2,"malc":20,"rcdd":1}"""
        }
        prefs.putString("global", "appSettings",
            """{"adsV2DataModel":{"ia":true,"bwcr":${block(breathWorkBlockActive)},"ar":${block(audioBlockActive)}}}""")
        // These values are fixed so every case sees the same counts; only the block flags and
        // premium vary between cases.
        prefs.putInt("global", "asqd23D", 5)
        prefs.putInt("data", "launchCounter", 3)
        return AdsEligibility(RemoteSettingsReader(prefs), FeatureAvailability(app), GlobalConfigStore(prefs),
            LaunchCounterProvider(IntPrefReader(prefs)), app)
    }

    @Test
    fun breathWorkBlockDecides() {
        assertTrue(eligibility(breathWorkBlockActive = true, audioBlockActive = false).isEnabled())
        assertFalse(eligibility(breathWorkBlockActive = false, audioBlockActive = true).isEnabled())
    }

    @Test
    fun premiumUserGetsNoRewardedAds() {
        val eligibility = eligibility(breathWorkBlockActive = true, audioBlockActive = true)
        // Written after AdsEligibility is built, and it still turns the result off.
        prefs.putBoolean("global", "isPremium", true)
        assertFalse(eligibility.isEnabled())
    }
}
