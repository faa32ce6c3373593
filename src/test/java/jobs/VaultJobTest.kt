/*
 * Runs the protected-files box end to end. It goes from the home screen into the box and imports
 * two documents through a simulated picker result. It then sorts by size, deletes and restores
 * from selection mode, and opens a file through a chooser. Each step checks both the Compose texts
 * and the files under the app's filesDir and the test storage.
 */
package jobs

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.cleaner.CleanerViewModel
import com.welrozo.melbenex.ui.activity.MainActivity
import com.welrozo.melbenex.ui.activity.protect_file.ProtectFileActivity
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
import org.robolectric.Shadows.shadowOf
import recovery.Flow
import recovery.RecoveryFolder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VaultJobTest {
    /**
     * The recomposer factory set by stopEndlessFrames is process-wide; resetting it after each
     * test returns later tests to Compose's default.
     */
    @After fun tearDown() = Ui.restoreFrames()

    @Test
    fun protectedBoxImportsPickedFilesThenSortsDeletesRestoresAndOpens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestStorage.reset()
        Ui.grantAllFiles(app)
        // Set before the box activity is built, so its Compose windows get the factory that
        // cancels endless frames.
        Ui.stopEndlessFrames()
        // Empties every recovery folder under filesDir, then seeds one protected photo. This is
        // why the box shows Photos 1 and 0 for the other counts.
        RecoveryFolder.entries.forEach { File(app.filesDir, it.folder).deleteRecursively() }
        File(app.filesDir, ".protectedPhotos").mkdirs()
        File(app.filesDir, ".protectedPhotos/p.jpg").writeText("p")
        val picked = listOf(TestStorage.file("Documents/a.txt", "aaaa"), TestStorage.file("Documents/b.pdf", "b"))

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home is driven through its view tree; the box then starts as a new activity, caught by
        // runUntilNextScreen.
        Flow.clickText(home.window.decorView, "Protected files")
        val intent = Host.runUntilNextScreen(app)!!
        assertEquals(ProtectFileActivity::class.java.name, intent.component!!.className)
        val vault = Robolectric.buildActivity(ProtectFileActivity::class.java, intent).setup().get()
        Ui.idle(1000)
        assertTrue(Ui.texts(vault).containsAll(listOf("Documents 0", "Videos 0", "Photos 1", "Audios 0")))

        // The plus button is the last clickable node that shows neither text nor description.
        Ui.click(vault, "", index = -1, exact = true)                       // the plus button
        Ui.click(vault, "Import Documents")
        val pick = shadowOf(vault).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // Content URIs are built through the app's FileProvider with the authority packageName
        // plus ".provider". Both go in the result's ClipData, as a multi-select picker returns
        // them.
        val uris = picked.map { FileProvider.getUriForFile(app, "${app.packageName}.provider", it) }
        val data = Intent().apply { clipData = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])) } }
        // Delivers the picked URIs to the box as the answer to its own open-document request.
        shadowOf(vault).receiveResult(pick.intent, Activity.RESULT_OK, data)
        Ui.waitFor("the list of imports") { Ui.texts(vault).any { it.startsWith("b.pdf") } }
        val box = File(app.filesDir, ".protectedDocuments")
        assertEquals("aaaa", File(box, "a.txt").readText())
        // Importing copies the files: the picked originals stay in Documents.
        assertTrue(picked.all { it.exists() } && File(box, "b.pdf").exists())
        // Matched with startsWith, as a row's node text may hold more after the file name.
        assertTrue(Ui.texts(vault).any { it.startsWith("a.txt") } && Ui.texts(vault).any { it.startsWith("b.pdf") })

        val viewModel = ViewModelProvider(vault)[CleanerViewModel::class.java]
        Ui.clickBeside(vault, "Documents")                                  // sort menu
        Ui.click(vault, "Sort by file size")
        // b.pdf holds 1 byte and a.txt 4, so sorting by size puts b.pdf first.
        assertEquals(listOf("b.pdf", "a.txt"), viewModel.getSortedFiles().map { it.name })

        Ui.click(vault, "Select", exact = true)
        Ui.click(vault, "b.pdf")
        Ui.click(vault, "Delete")
        assertTrue("Delete 1 of your protected documents?" in Ui.texts(vault))
        // nodes() lists the top window first, so the first clickable Delete is the confirm
        // dialog's button, not the screen's.
        Ui.click(vault, "Delete")                                            // the confirm dialog
        // The text "Select" shows again only once the list has left selection mode, which happens
        // after the delete completes.
        Ui.waitFor("the delete") { "Select" in Ui.texts(vault) }                // the list leaves selection
        assertEquals(listOf("a.txt"), viewModel.getSortedFiles().map { it.name })
        assertFalse(File(box, "b.pdf").exists())

        Ui.click(vault, "Select", exact = true)
        Ui.click(vault, "a.txt")
        Ui.click(vault, "Restore")
        Ui.waitFor("the restore") { "Select" in Ui.texts(vault) }
        // Restoring writes the file out to the shared storage, under Download/RestoredDocuments.
        assertEquals("aaaa", File(TestStorage.root, "Download/RestoredDocuments/a.txt").readText())

        Ui.click(vault, "a.txt")
        // Opening a file starts a chooser whose EXTRA_INTENT carries the view intent. Its content
        // URI must read back the file's text.
        val chooser = shadowOf(app).nextStartedActivity
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/plain", view.type)
        assertEquals("aaaa", app.contentResolver.openInputStream(view.data!!)!!.reader().readText())
    }
}
