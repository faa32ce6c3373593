/*
 * Checks that the consent check reports whether ads may be requested, that it answers only after a
 * main-looper pass, and that the answer follows whether a network is present. A helper runs the
 * check, collects the callbacks and idles the looper. It is called once with the default network
 * and once after the network is removed.
 */
package consent

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkUtilsTest {
    /**
     * A fresh activity is built for each test because JUnit makes a new test instance per method.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Asserts the callback has not fired before the looper runs, then idles the main looper so the
     * posted answer arrives; the returned list holds every answer in order.
     */
    private fun answer(): List<Boolean> {
        val answers = mutableListOf<Boolean>()
        NetworkUtils(activity).checkConsent(true, "TEST_DEVICE", false) { answers += it }
        assertEquals(emptyList<Boolean>(), answers) // posted, not answered inline
        shadowOf(Looper.getMainLooper()).idle()
        return answers
    }

    @Test
    fun answersCanRequestAdsOnTheMainLooperOnlyWithANetwork() {
        assertEquals(listOf(true), answer())

        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(listOf(false), answer())
    }
}
