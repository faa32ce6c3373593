/*
 * Checks the two file engines against a temporary storage tree. The scanner walks the storage for
 * one file type and groups hits by folder into static lists. The copier puts only the chosen items
 * into the type's restore folder and reports progress, then signals completion after a delay. Each
 * test starts with storage emptied.
 */
package engine

import android.app.Activity
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model.PhotoFileItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scanner.ScanTask
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecoveryEngineTest {
    @Before
    fun setUp() {
        TestStorage.reset()
    }

    @Test
    fun scanGroupsFilesOfTheTypeByFolderAndSkipsRestoreFolders() {
        // Fixtures for a type-0 scan: a.jpg and b.PNG must both match, so the extension check
        // ignores case.
        TestStorage.file("DCIM/Camera/a.jpg")
        TestStorage.file("DCIM/Camera/b.PNG")
        // The .txt in the same folder and the .mp3 elsewhere are not photos and must not appear.
        TestStorage.file("DCIM/Camera/notes.txt")
        // A nested folder groups under its own last name, "deep", not under Pictures.
        TestStorage.file("Pictures/deep/c.webp")
        TestStorage.file("Music/song.mp3")
        // Files in the restore folder must be skipped even though they are photos.
        TestStorage.file("Download/RestoredPhotos/old.jpg")
        var finished = false
        val task = ScanTask(0, ApplicationProvider.getApplicationContext())
        task.setListener(object : ScanTask.ScanListener {
            override fun onScanFinished() { finished = true }
            override fun onScanProgress(value: Int) {}
            override fun onProgressUpdate(vararg values: Int?) {}
        })
        // The results live in static lists, so leftovers from an earlier run would add to this one
        // unless cleared.
        ScanTask.photos.clear()
        task.execute()
        // get() blocks until the background work ends, and the idle then runs the finished
        // callback posted to the main looper.
        task.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(finished)
        // Keys by folder name and sorts file names, so the check does not depend on walk order.
        val byFolder = ScanTask.photos.associate { File(it.path).name to it.files.map { f -> File(f.path).name }.sorted() }
        assertEquals(mapOf("Camera" to listOf("a.jpg", "b.PNG"), "deep" to listOf("c.webp")), byFolder)
        assertTrue(ScanTask.videos.isEmpty() && ScanTask.documents.isEmpty())
    }

    @Test
    fun copyPutsOnlyTheSelectedFilesInTheTypeFolderAndTheLaterSameNameWins() {
        val first = TestStorage.file("DCIM/a/x.jpg", "one")
        // Both selected files are named x.jpg, so they collide in the destination folder.
        val second = TestStorage.file("DCIM/b/x.jpg", "two")
        // This file is not in the item list and must not be copied.
        TestStorage.file("DCIM/c/y.jpg", "unselected")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val progress = ArrayList<String>()
        var completed = false
        // Only the first two files become items; the copier never sees y.jpg.
        val items = listOf(first, second).map { PhotoFileItem(it.path, it.lastModified(), it.length()) }
        val task = tasks.ScanTask(activity, items, object : listeners.ScanListener {
            override fun onStart() {}
            // Each progress call is recorded as "count percent total" so the full sequence can be
            // compared.
            override fun onProgress(count: Int, path: String?, percent: Double, total: Int) {
                progress += "$count $percent $total"
            }
            override fun onComplete() { completed = true }
        })
        task.execute()
        task.get()
        shadowOf(Looper.getMainLooper()).idle()
        // Completion is posted with a delay, so a plain idle is not enough to reach it.
        assertFalse(completed)
        // Moving the clock forward two seconds runs the delayed completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RestoredPhotos")
        assertEquals(listOf("x.jpg"), folder.list()!!.toList())
        // The later item overwrites the earlier one, so the file holds "two".
        assertEquals("two", File(folder, "x.jpg").readText())
        // Two items give 1/2 = 50.0 and then 2/2 = 100.0.
        assertEquals(listOf("1 50.0 2", "2 100.0 2"), progress)
        assertTrue(completed)
    }
}
