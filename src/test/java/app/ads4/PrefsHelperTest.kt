/*
 * Checks that PrefsHelper's rescan click count defaults to 0 and that a value written before a
 * second init is read back, so init does not reset stored data.
 */
package app.ads4

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsHelperTest {
    @Test
    fun rescanClickCountStartsAtZeroAndSurvivesReinit() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        PrefsHelper.init(context)
        assertEquals(0, PrefsHelper.getClickCount())
        PrefsHelper.setClickCount(3)
        PrefsHelper.init(context)
        assertEquals(3, PrefsHelper.getClickCount())
    }
}
