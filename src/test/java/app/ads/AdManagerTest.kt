/*
 * Robolectric checks of AdManager's banner states. A collapsible banner works through its unit
 * list to Failure, and a load is refused when the placement is disabled or the user is ad-free.
 * idleUntil polls the main looper up to 50 rounds with 20 ms pauses. tearDown clears BillingStore
 * and refreshes AdConfigManager so the shared purchase state does not carry into the next test.
 */
package app.ads

import adconfig.AdConfigManager
import adstate.AdState
import android.app.Activity
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import store.BillingStore

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun idleUntil(condition: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() {
        BillingStore.getInstance().clearForTest()
        AdConfigManager.getInstance().refreshPurchases()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun collapsibleBannerTriesEveryUnitThenSettlesOnFailureWithNoView() {
        val manager = AdManager(listOf("collap_high", "collap"), "collap_test", collapsible = true)
        manager.show(activity)
        // show starts the load at once, so the state is Loading before any looper work runs.
        assertEquals(AdState.Loading, manager.state.value)
        idleUntil { manager.state.value == AdState.Failure }
        assertEquals(AdState.Failure, manager.loadStateFlow().value)
        // After Failure no banner view is handed out, so callers must handle null.
        assertNull(manager.getBannerView(activity))
    }

    @Test
    fun turnedOffOrAdFreePlacementFailsAtOnce() {
        val manager = AdManager(listOf("banner"), "banner_test", collapsible = false)
        manager.setEnabled(false)
        manager.load(activity)
        // A disabled placement fails synchronously; no looper idling is needed to see Failure.
        assertEquals(AdState.Failure, manager.state.value)

        val premium = AdManager(listOf("banner"), "banner_test", collapsible = false)
        BillingStore.getInstance().setPurchasedForTest("recovery.monthly.iap")
        AdConfigManager.getInstance().refreshPurchases()
        shadowOf(Looper.getMainLooper()).idle()
        // This manager was built before the purchase. load must therefore read the ad-free state
        // at call time, not at construction, and fail without loading.
        assertFalse(premium.isLoaded())
        premium.load(activity)
        assertEquals(AdState.Failure, premium.state.value)
    }
}
