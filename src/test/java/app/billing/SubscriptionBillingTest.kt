/*
 * Runs SubscriptionBilling's premium restore against BillingClient's ownedPurchases list, which
 * the tests fill by hand, and checks the PurchaseState it reports. restore() attaches a real
 * activity and then pumps the main looper until the callback sets a state or ten seconds pass. A
 * null result means the callback never arrived. The list is cleared after each test so a bought
 * subscription does not carry over.
 */
package app.billing

import org.koin.core.context.stopKoin
import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Restoring premium reports what the store holds: nothing bought is Expired, a bought subscription is Active. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionBillingTest {
    /** Each test's application starts Koin; the next one starts it again. */
    @After
    fun stopKoinOfTheApp() = stopKoin()

    /**
     * Empties the shared purchase list so each test starts with nothing owned.
     */
    @After
    fun forgetPurchases() = BillingClient.ownedPurchases.clear()

    private fun restore(): PurchaseState? {
        val billing = SubscriptionBilling {}
        billing.setActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        var state: PurchaseState? = null
        billing.restorePremium { state = it }
        // Idle runs the work posted to the main looper, and the short sleep gives other threads
        // time to post the result before the next pass.
        val deadline = System.currentTimeMillis() + 10_000
        while (state == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return state
    }

    @Test
    fun unpaidUserIsNotRestored() {
        assertSame(PurchaseState.Expired.INSTANCE, restore())
    }

    @Test
    fun boughtSubscriptionIsRestored() {
        // One owned subscription purchase is enough for restore to report Active.
        BillingClient.ownedPurchases.add(Purchase(BillingClient.ProductType.SUBS, listOf("susbscription_2"), "token", System.currentTimeMillis(), true))
        assertSame(PurchaseState.Active.INSTANCE, restore())
    }
}
