/*
 * Covers the Home shell, meaning its tabs, streak dialog, menu items, feedback and notification
 * prompt, plus the paywall and the premium gate on adding alarms. Activities are built directly
 * with Robolectric and their started intents read from shadows. Flags are checked in
 * `SharedPreferencesStore`, and the store's products and purchases are fed through
 * `BillingClient.products` and `ownedPurchases`. The `@After` methods stop Koin, empty the remote
 * documents and clear both billing lists, so no test sees another's data.
 */
package com.brasania.evolved_user.ballmovement.home

import com.brasania.evolved_user.ballmovement.start.assertScreenReadable
import com.brasania.evolved_user.ballmovement.start.clearRemoteDocuments
import com.brasania.evolved_user.ballmovement.start.runMainLoopUntil
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.SettingsActivity
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowAlertDialog
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import alarm.ui.AlarmFragment
import app.media.SharedPreferencesStore
import app.streak3.StreakDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.Main2Activity
import com.brasania.evolved_user.ballmovement.v2.ui.subscription.SubscriptionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home shell (tabs, streak, notification prompt, premium entry) and the paywall it opens. */
@RunWith(RobolectricTestRunner::class)
class HomeAndPremiumTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new store over the same application on each read, so every check sees the values as they
     * are at that moment.
     */
    private val global get() = SharedPreferencesStore(app)

    @After
    fun stopKoinOfTheApp() = stopKoin()

    @After
    fun clearRemote() = clearRemoteDocuments()

    @After
    fun emptyTheStore() {
        // Both lists live outside any one test, so without clearing them one test's plans and
        // purchases would carry into the next.
        BillingClient.products.clear()
        BillingClient.ownedPurchases.clear()
    }

    /** Runs the main loop until check holds. */
    private fun eventually(check: () -> Boolean) =
        runMainLoopUntil("not reached in time", check)

    /**
     * Built without extras, as a normal start.
     */
    private fun home(): Main2Activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()

    /**
     * The fragment that currently fills the tab area.
     */
    private fun fragmentOf(home: Main2Activity) = home.supportFragmentManager.findFragmentById(R.id.frameLayout)

    /** The store's subscription with the two base plans that the paywall asks for. */
    private fun offerPlans() {
        // One base plan with a single pricing phase in EUR; `micros` is the price × 1,000,000, so
        // 4_990_000 is 4.99.
        fun offer(plan: String, price: String, micros: Long, period: String) = ProductDetails.SubscriptionOfferDetails(
            plan, null, "token-$plan", ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(price, micros, "EUR", period))))
        // The product id and the two base plan ids are the ones the paywall asks for.
        BillingClient.products.add(ProductDetails("susbscription_2", BillingClient.ProductType.SUBS, null,
            listOf(offer("monthly-plan-3", "€4.99", 4_990_000, "P1M"), offer("annual", "€29.99", 29_990_000, "P1Y"))))
    }

    /** Opens the paywall as the home menu's premium item does, and waits for its plans. */
    private fun paywall(): SubscriptionActivity {
        val home = home()
        // Menu taps go through the shadow, so no drawer has to be opened.
        shadowOf(home).clickMenuItem(R.id.nav_premium)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, intent.component!!.className)
        val paywall = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        // Prices fill in only after the plans are queried, so the paywall is usable once the first
        // price is set.
        eventually { paywall.findViewById<TextView>(R.id.offer1PriceTV).text.isNotEmpty() }
        return paywall
    }

    @Test
    fun homeOpensOnHomeAndEachTabShowsItsFragment() {
        val home = home()
        // Compared by simple name, since the fragment class is not referenced here.
        eventually { fragmentOf(home)?.javaClass?.simpleName == "BelreNiaListFragment" }
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavView)
        // The shell around the tab; each tab's own screen is checked by its tests. The tab bar is left out: without
        // drawn text the host gives each label 41 px of height, which reaches up over its icon.
        assertScreenReadable(home.findViewById(android.R.id.content), R.id.frameLayout, R.id.bottomNavView)

        // Setting the selected item runs the same handler a tap would.
        tabs.selectedItemId = R.id.nav_alarm
        eventually { fragmentOf(home) is AlarmFragment }
        tabs.selectedItemId = R.id.nav_history
        eventually { fragmentOf(home)?.javaClass?.simpleName == "DashboardHistoryFragment" }
        tabs.selectedItemId = R.id.nav_home
        eventually { fragmentOf(home)?.javaClass?.simpleName == "BelreNiaListFragment" }
    }

    @Test
    fun theStreakCounterOpensTheStreakDialog() {
        val home = home()
        home.findViewById<View>(R.id.streakLinear).performClick()
        eventually { ShadowDialog.getLatestDialog() is StreakDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // A fresh install has no streak, so the message is expected to show 0.
        assertTrue(dialog.findViewById<TextView>(R.id.messageTV).text.contains("0"))
        assertScreenReadable(dialog.findViewById(android.R.id.content))
    }

    @Test
    fun theMenuItemsOpenWhatTheySay() {
        val home = home()
        // Taps a menu item and returns the intent it started.
        fun started(item: Int): Intent { shadowOf(home).clickMenuItem(item); return shadowOf(home).nextStartedActivity }

        assertEquals(SettingsActivity::class.java.name, started(R.id.nav_settings).component!!.className)
        // The rate item also sets `rateClick` in the "data" store.
        assertEquals("market://details?id=${app.packageName}", started(R.id.nav_rateApp).dataString)
        assertTrue(global.getBoolean("data", "rateClick", false))
        assertTrue(started(R.id.nav_share).getStringExtra(Intent.EXTRA_TEXT)!!.contains(app.packageName))
        // Sharing by mail goes through a chooser whose `EXTRA_INTENT` holds the actual `SENDTO`
        // intent.
        val mail = started(R.id.nav_email).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)

        shadowOf(home).clickMenuItem(R.id.credits)
        assertEquals("Credits", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        shadowOf(home).clickMenuItem(R.id.nav_clear_cache)
        // Either text is accepted, since the cache may or may not hold anything to delete.
        eventually { ShadowToast.getTextOfLatestToast() in listOf("Done", "Nothing to delete") }
    }

    @Test
    fun feedbackWithAnAnswerAndATextIsSentAndQuitSendsNothing() {
        val home = home()
        // Sent feedback appears as documents under this collection; `@After` clears remote
        // documents between tests.
        val calls = FirebaseFirestore.getInstance().collection("functions").document("feedback2").collection("calls")
        fun sent() = calls.get().result.documents

        shadowOf(home).clickMenuItem(R.id.nav_feedback)
        // The neutral button quits the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        // Lets any work posted by the quit run before the empty check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent().isEmpty())

        shadowOf(home).clickMenuItem(R.id.nav_feedback)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Every view under `root`, depth-first, starting with `root`.
        fun views(root: View): List<View> = listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val shown = views(dialog.window!!.decorView)
        // Answering "yes" is what stores `hadIssues` as "yes".
        shown.filterIsInstance<TextView>().first { it.text == app.getString(R.string.yes) }.performClick()
        shown.filterIsInstance<EditText>().first().setText("The timer stops")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        eventually { sent().isNotEmpty() }
        assertEquals("The timer stops", sent().single().getString("msg"))
        assertEquals("yes", sent().single().getString("hadIssues"))
    }

    @Test
    fun allowingNotificationsStoresTheChoiceAndAsksForThePermission() {
        // With notifications off at the system level, Home shows its notification prompt.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val home = home()
        eventually { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.allow_btn) != null }
        assertScreenReadable(ShadowDialog.getLatestDialog().findViewById(android.R.id.content))

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.allow_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Allowing turns background session notifications on and marks the prompt as seen.
        assertTrue(global.getBoolean("global", "backgroundSessionNotification", false))
        assertTrue(global.getBoolean("global", "notificationPromptSeen", false))
        // The platform permission dialog itself is not shown; the request is read from the shadow.
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.contains("android.permission.POST_NOTIFICATIONS"))
    }

    @Test
    fun notNowTurnsBackgroundNotificationsOffAndThePromptDoesNotReturn() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        home()
        eventually { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.decide_later_btn) != null }
        val prompt = ShadowDialog.getLatestDialog()
        prompt.findViewById<View>(R.id.decide_later_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The default `true` makes this assertion fail if the value was never written.
        assertFalse(global.getBoolean("global", "backgroundSessionNotification", true))

        home()
        // About half a second of real and looper time for a second prompt to appear, if one were
        // going to.
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The same object as before means no new dialog was shown.
        assertTrue(ShadowDialog.getLatestDialog() === prompt)
    }

    @Test
    fun thePremiumItemOpensThePaywallWithItsBenefitsAndPlansAndAnUnpaidPurchaseUnlocksNothing() {
        offerPlans()
        val paywall = paywall()
        val prices = listOf(R.id.offer1PriceTV, R.id.offer2PriceTV).joinToString { paywall.findViewById<TextView>(it).text }
        assertTrue(prices, prices.contains("4.99") && prices.contains("29.99"))
        // Five benefit rows are expected.
        assertEquals(5, paywall.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.benefitsRV).adapter!!.itemCount)
        assertScreenReadable(paywall.findViewById(android.R.id.content))

        paywall.findViewById<View>(R.id.firstOfferCardView).performClick()
        // About a second for billing to answer; with no owned purchase nothing should change.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        assertFalse(paywall.isFinishing)
        assertFalse(global.getBoolean("global", "isPremium2", false))
    }

    /** Opens the alarm tab's add button; the setup screen's intent, or null when the premium gate refuses. */
    private fun addAlarm(): Intent? {
        // Each call builds a new Home.
        val home = home()
        home.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.nav_alarm
        eventually { home.findViewById<View>(R.id.frag_alarm_fab) != null }
        home.findViewById<View>(R.id.frag_alarm_fab).performClick()
        // About a second for the premium gate to decide; `nextStartedActivity` stays null if
        // nothing was started.
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun aPurchaseThatBillingReportsMarksPremiumEndsThePaywallAndOpensTheLockedAlarm() {
        offerPlans()
        home()
        // With eight alarms stored, the add button is expected to start nothing for a non-premium
        // user.
        runBlocking(Dispatchers.IO) { repeat(8) { GlobalContext.get().get<AppDao>().insertAlarm(Alarm(name = "Alarm $it", hour = 8, minute = 0)) } }
        assertNull(addAlarm())

        // An owned purchase of the subscription product, which billing reports once an offer is
        // tapped.
        BillingClient.ownedPurchases.add(Purchase(BillingClient.ProductType.SUBS, listOf("susbscription_2"), "bought", System.currentTimeMillis(), false))
        val paywall = paywall()
        paywall.findViewById<View>(R.id.firstOfferCardView).performClick()
        // Paying ends the paywall on its own.
        eventually { paywall.isFinishing }

        assertTrue(global.getBoolean("global", "isPremium2", false))
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
        assertEquals("new_premium", shadowOf(paywall).resultIntent.getStringExtra("Premium_activity_new_premium"))
        // A started intent shows the gate now lets the add go through; its `alarmId` extra is -42.
        assertEquals(-42L, addAlarm()!!.getLongExtra("alarmId", 0))
    }

    @Test
    fun closingThePaywallAsksFirstOnlyOnAPromotionThatWarns() {
        offerPlans()
        val plain = paywall()
        plain.findViewById<View>(R.id.closeIcon).performClick()
        assertTrue(plain.isFinishing)

        val promo = Robolectric.buildActivity(SubscriptionActivity::class.java,
            Intent(app, SubscriptionActivity::class.java).putExtra("extra9846", "main2ActivityPromo")).setup().get()
        eventually { promo.findViewById<TextView>(R.id.offer1PriceTV).text.isNotEmpty() }
        promo.findViewById<View>(R.id.closeIcon).performClick()
        // The close tap only showed a dialog; `allow_btn` confirms and ends the paywall.
        assertFalse(promo.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.allow_btn).performClick()
        assertTrue(promo.isFinishing)
    }

    @Test
    fun restoringWithNothingBoughtSaysSoAndStaysOpen() {
        offerPlans()
        val paywall = paywall()
        paywall.findViewById<View>(R.id.restorePurchaseTv).performClick()
        // The toast arrives after the restore query, so it is awaited.
        eventually { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(app.getString(R.string.restore_purchase_none), ShadowToast.getTextOfLatestToast())
        assertFalse(paywall.isFinishing)
    }
}
