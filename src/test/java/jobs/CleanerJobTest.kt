/*
 * Starts the cleaner from the home screen, checks the category totals, then deletes one chosen
 * download and checks the totals again. Fixture sizes give the expected rows: a 1,200,000-byte
 * video is "1.1 MB" (about 1.14 MiB), downloads are a 3-byte apk plus a 1-byte zip = 4 B, and
 * trash and temporary hold one 1-byte file each. Within the Downloads category it checks the
 * default order, a size sort, select-all toggling and a single-file delete.
 */
package jobs

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.welrozo.melbenex.ui.activity.MainActivity
import com.welrozo.melbenex.ui.activity.cleaner.CleanerActivity
import app.filescan.StorageScanViewModel
import engine.TestStorage
import launch.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import recovery.Flow

@RunWith(RobolectricTestRunner::class)
class CleanerJobTest {
    /**
     * Undoes the frame change made during the test so later tests are unaffected.
     */
    @After fun tearDown() = Ui.restoreFrames()

    @Test
    fun cleanUpFromHomeScansListsAndDeletesOnlyTheChosenFile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestStorage.reset()
        Ui.grantAllFiles(app)
        Ui.stopEndlessFrames()
        val big = TestStorage.file("Android/media/big.mp4", "v".repeat(1_200_000))
        val apk = TestStorage.file("Download/setup.apk", "apk")
        val zip = TestStorage.file("Download/old.zip")
        TestStorage.file(".Trash-1000/gone.zip")
        TestStorage.file("DCIM/.thumbnails/t.jpg")
        val plain = TestStorage.file("Documents/notes.txt")

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Flow.clickText(home.window.decorView, "Clean junk files")
        val intent = Host.runUntilNextScreen(app)!!
        assertEquals(CleanerActivity::class.java.name, intent.component!!.className)
        val cleaner = Robolectric.buildActivity(CleanerActivity::class.java, intent).setup().get()
        Ui.idle(5000)
        val summary = Ui.texts(cleaner)
        // Rows are matched by suffix, because the summary text may carry a prefix before the
        // label.
        listOf("Large files 1 files 1.1 MB", "Downloads 2 files 4 B", "Trash 1 files 1 B", "Temporary files 1 files 1 B")
            .forEach { row -> assertTrue(row, summary.any { it.endsWith(row) }) }
        // Plain documents are not junk, and no Screenshots category appears when there are none.
        assertFalse(summary.any { "Screenshots" in it || "notes.txt" in it })

        Ui.click(cleaner, "Downloads")
        Ui.click(cleaner, "Files")                              // the category's documents card
        // List rows contain " - ", and the file name is the text before the first space.
        fun order() = Ui.shownTopDown(cleaner, " - ").map { it.substringBefore(' ') }
        // The default order is largest first: setup.apk at 3 B, then old.zip at 1 B.
        assertEquals(listOf("setup.apk", "old.zip"), order())   // largest first
        Ui.clickBeside(cleaner, "Files")                        // sort menu
        Ui.click(cleaner, "Sort by file size")
        // The list is sorted (the lazy list is not laid out again under Robolectric while the menu is open).
        val selection = ViewModelProvider(cleaner)[StorageScanViewModel::class.java].selection
        // After the size sort, the 1-byte zip comes before the 3-byte apk.
        assertEquals(listOf(zip.path, apk.path), selection.archives.map { it.model.path })
        Ui.clickBeside(cleaner, "Select all")
        assertTrue("2 files selected" in Ui.texts(cleaner))
        // A second tap on Select all clears the selection again, so only old.zip ends up chosen.
        Ui.clickBeside(cleaner, "Select all")
        Ui.click(cleaner, "old.zip")
        Ui.click(cleaner, "1 files selected")                   // the Continue button
        Ui.click(cleaner, "Delete")
        Ui.idle(3000)

        assertTrue("Deleted successfully" in Ui.texts(cleaner))
        assertFalse(zip.exists())
        assertTrue(apk.exists() && big.exists() && plain.exists())
        Ui.click(cleaner, "Back")                               // the result screen's, to the category
        Ui.click(cleaner, "Back")                               // the category's, to the summary
        val after = Ui.texts(cleaner)
        // Only the deleted 1-byte zip comes off: Downloads drops to 1 file and 3 B, and every
        // other row is unchanged.
        listOf("Large files 1 files 1.1 MB", "Downloads 1 files 3 B", "Trash 1 files 1 B", "Temporary files 1 files 1 B")
            .forEach { row -> assertTrue(row, after.any { it.endsWith(row) }) }
    }
}
