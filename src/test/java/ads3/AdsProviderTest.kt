/*
 * Robolectric checks of the ad layer and its remote settings. The first test loads an interstitial
 * group on the main dispatcher and another on a background one, waits until each ends in failure,
 * then shows the failed group and expects the caller's next action to run anyway. The second test
 * writes values straight into the repository's private store, reloads the config, waits for the
 * ready flow, and checks the merged flags, the interval and the session parity that decides when
 * an interstitial is offered.
 */
package ads3

import adstate.AdState
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ads.InterstitialAdGroup
import app.config.RemoteConfigStore
import app.config2.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Polls up to 50 rounds, draining the main looper before each check and sleeping 20 ms after a
     * miss, so roughly a second at most; it returns quietly on timeout and leaves the next
     * assertion to fail.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aNoFillLoadEndsInFailureAndShowGoesOn() {
        val group = InterstitialAdGroup(arrayOf("unit_high" to "inter_test_high", "unit" to "inter_test"), "inter_test")
        group.loadAds(context)
        idleUntil { group.status == AdState.Failure }
        assertEquals(AdState.Failure, group.state.value)

        // A group whose units load from a background dispatcher settles the same way.
        val background = InterstitialAdGroup(arrayOf("unit" to "inter_test_bg"), "inter_test_bg",
            coroutineScope = CoroutineScope(Dispatchers.IO))
        background.loadAds(context)
        idleUntil { background.status == AdState.Failure }
        // The background group holds one unit, so single() fails if the group built any other
        // number.
        assertEquals(AdState.Failure, background.ads.single().state)

        var next = 0
        // No idling follows, so onNextAction must run at once inside showAds for the count to be
        // 1.
        group.showAds(org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get(),
            onAdClosed = {}, onNextAction = { next++ })
        assertEquals(1, next)
    }

    @Test
    fun storedRemoteValuesAreMergedIntoTheConfigAndReadyFlowSettles() {
        // The store the app's graph made at start (one DataStore per file).
        val repository = (context as com.welrozo.melbenex.App).remoteConfigRepository
        // Reflection reaches the private remoteConfigDatastore field so the writes land in the
        // same store the app's repository reads; renaming that field breaks this test.
        val store = RemoteConfigRepository::class.java.getDeclaredField("remoteConfigDatastore")
            .apply { isAccessible = true }.get(repository) as RemoteConfigStore
        store.putBoolean("inter_rescan", false)
        store.putBoolean("native_home", false)
        store.putInt("interstitial_interval", 2)
        AdsProvider.loadRemoteConfig()
        // Waits for the merged value as well as readiness, so a ready flag set before the merge
        // cannot end the wait early.
        idleUntil { AdsProvider.readyFlow.value && !AdsProvider.config.interRescan }

        assertTrue(AdsProvider.readyFlow.value)
        assertFalse(AdsProvider.config.interRescan)
        assertFalse(AdsProvider.isRescanPreloadEnabled())
        assertEquals(2, AdsProvider.config.interstitialInterval)
        // native_home_high stays on, so the home placement remains enabled
        assertTrue(AdsProvider.nativeHome.isEnabled)

        // Every third action offers an interstitial.
        AdsProvider.resetSession()
        // Each entry is read before the counter moves on: from a reset, calls 0 and 3 match with
        // interval 2 stored, giving true, false, false twice.
        val offered = (0 until 6).map { AdsProvider.isSessionParityMatch().also { AdsProvider.incrementSession() } }
        assertEquals(listOf(true, false, false, true, false, false), offered)
    }
}
