/*
 * Robolectric checks of the shared AdConfigManager singleton's purchase state, driven through
 * BillingStore's test hooks. The manager outlives each test, so tearDown clears BillingStore and
 * refreshes purchases to start the next test unpaid. Idling the main looper lets posted callbacks
 * run before the assertions.
 */
package adconfig

import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import purchase.PurchaseListener
import store.BillingStore

@RunWith(RobolectricTestRunner::class)
class AdConfigManagerTest {
    @After
    fun tearDown() {
        BillingStore.getInstance().clearForTest()
        // refreshPurchases makes the shared manager re-read the emptied store; idle then runs
        // whatever it posted.
        AdConfigManager.getInstance().refreshPurchases()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startsUnpaidAndAPurchaseAttemptLeavesItUnpaid() {
        val gate = AdConfigManager.getInstance()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(gate.isPremium())
        assertFalse(gate.isAdFree())

        val events = mutableListOf<String>()
        gate.setPurchaseListener(object : PurchaseListener {
            override fun onPurchaseSuccess(productIdSubscription: String, purchaseToken: String) { events += "success" }
            override fun onPurchaseError(productIdSubscription: String) { events += "error:$productIdSubscription" }
            override fun onUserCancel() { events += "cancel" }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This subscribe call is expected to end in exactly one onPurchaseError that carries the
        // product id, with no success or cancel.
        gate.subscribe(activity, "recovery.weekly.iap")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("error:recovery.weekly.iap"), events)
        assertFalse(gate.isPurchased())
    }

    @Test
    fun anOwnedProductMakesThePremiumStateAndReportsReady() {
        val gate = AdConfigManager.getInstance()
        BillingStore.getInstance().setPurchasedForTest("recovery.monthly.iap")
        gate.refreshPurchases()
        val results = mutableListOf<Int>()
        // A purchase is already known, so setTimeout reports RESULT_READY within the 5000 ms
        // limit. The list records every callback, so a second report would fail the equality
        // check.
        gate.setTimeout({ results += it }, 5000)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(gate.isPremium())
        assertTrue(gate.shouldSkipAds())
        assertEquals(listOf(AdConfigManager.RESULT_READY), results)
    }
}
