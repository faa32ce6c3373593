/*
 * Checks Analytics.onAppReturned, which decides whether the resume ad may show, against the
 * leave-app mark, the full-screen ad state and AdsProvider.showOnResume. tearDown resets all
 * three, because Analytics and AdsProvider are shared objects.
 */
package analytics

import ads3.AdsProvider
import android.app.Activity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() {
        AdsProvider.showOnResume.value = false
        Analytics.onResumed()
        Analytics.setAdShowing(false)
    }

    @Test
    fun leavingForSettingsSkipsTheResumeAdOnceOnly() {
        AdsProvider.showOnResume.value = true
        Analytics.markLeavingApp()
        // markLeavingApp suppresses just the next return; the following call allows the ad again.
        assertFalse(Analytics.onAppReturned(activity))
        assertTrue(Analytics.onAppReturned(activity))
    }

    @Test
    fun noResumeAdOverAFullScreenAdOrWhenSwitchedOff() {
        AdsProvider.showOnResume.value = true
        Analytics.onFullScreenAdShown()
        assertFalse(Analytics.onAppReturned(activity))
        Analytics.onFullScreenAdHidden()
        // hideResumeAd is expected to turn showOnResume off, so the return is refused even with no
        // full-screen ad shown.
        AdsProvider.hideResumeAd()
        assertFalse(Analytics.onAppReturned(activity))
    }
}
