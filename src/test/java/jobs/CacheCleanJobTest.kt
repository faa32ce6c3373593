/*
 * Runs the cache-clean flow screen by screen: the scan screen sizes the junk, its button starts
 * the cleaning screen, and that hands the freed size to the result screen. Junk is 1000 + 500 +
 * 548 = 2048 bytes, which shows as "2" "kb" and then "2 KB". A plain text file and a zip in a
 * backup folder must survive.
 */
package jobs

import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.ui.fragment.clearcache.CleanCacheResultActivity
import com.welrozo.melbenex.ui.fragment.clearcache.CleanUpActivity
import com.welrozo.melbenex.ui.fragment.clearcache.CleaningActivity
import engine.TestStorage
import launch.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recovery.Flow

@RunWith(RobolectricTestRunner::class)
class CacheCleanJobTest {
    @Test
    fun cleanUpIntentScansCleansAndShowsWhatWasFreed() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestStorage.reset()
        Ui.grantAllFiles(app)
        val junk = listOf(TestStorage.file("DCIM/.thumbnails/t.jpg", "t".repeat(1000)),
            TestStorage.file("Download/setup.apk", "a".repeat(500)), TestStorage.file("Download/old.zip", "z".repeat(548)))
        // The backup folder protects keep.zip even though zip files elsewhere count as junk.
        val kept = listOf(TestStorage.file("Documents/notes.txt"), TestStorage.file("Backup/keep.zip"))

        val scan = Robolectric.buildActivity(CleanUpActivity::class.java, Intent(app, CleanUpActivity::class.java)).setup().get()
        // The unit text changes to "kb" only once the scan has sized the junk, so later checks see
        // final numbers.
        Ui.waitFor("the scan") { scan.findViewById<TextView>(R.id.txtUnit).text == "kb" }
        assertEquals(listOf("Clean up", "2", "kb", "Junk files", "Tap to start cleaning"), Ui.shown(scan.window.decorView))
        // The scan screen only measures; nothing is deleted before the button is tapped.
        assertTrue(junk.all { it.exists() })

        Flow.clickText(scan.window.decorView, "Tap to start cleaning")
        // The cleaning screen is started through the application, so it is read from the app's
        // shadow.
        val cleaningIntent = shadowOf(app).nextStartedActivity
        assertEquals(CleaningActivity::class.java.name, cleaningIntent.component!!.className)
        Robolectric.buildActivity(CleaningActivity::class.java, cleaningIntent).setup()
        val resultIntent = Host.runUntilNextScreen(app)!!
        assertEquals(CleanCacheResultActivity::class.java.name, resultIntent.component!!.className)
        // The freed size is passed on as preformatted text under this extra key.
        assertEquals("2 KB", resultIntent.getStringExtra("SIZE_CACHE_CLEANED"))
        assertFalse(junk.any { it.exists() })
        assertTrue(kept.all { it.exists() })

        val result = Robolectric.buildActivity(CleanCacheResultActivity::class.java, resultIntent).setup().get()
        assertEquals(listOf("2 KB freed up from memory", "Recover photos", "Recover videos", "Recover audios", "Recover files"),
            Ui.shown(result.window.decorView))
        Flow.clickText(result.window.decorView, "Recover videos")
        // The videos row sends file type 1 to the screen it starts.
        assertEquals(1, shadowOf(app).nextStartedActivity.getIntExtra("KEY_TYPE_FILE", -1))
    }
}
