/*
 * Robolectric runs of the recovery screens on the files Flow.storage() lays out before each test.
 * Each test starts where a user would, mostly from a home tile through Flow.scanFromHome, follows
 * the screens Flow.expect reports as started, and reads rows and texts back through Flow helpers.
 * Scans, album and file lists, selection, sorting, recovering into Download, the result screen,
 * the viewers, the restored-files list and the empty-scan screen are covered. Restored copies are
 * checked on disk in the public Downloads folder.
 */
package recovery

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FileScannedAdapter
import app.ads4.FileFormatUtils
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.ui.activity.ImageViewerActivity
import com.welrozo.melbenex.ui.activity.MainActivity
import com.welrozo.melbenex.ui.activity.NoFileActiviy
import com.welrozo.melbenex.ui.activity.ProgressDialog
import com.welrozo.melbenex.ui.activity.RestoreResultActivity
import com.welrozo.melbenex.ui.activity.RestoredFileActivity
import com.welrozo.melbenex.ui.activity.ScanFileActivity
import com.welrozo.melbenex.ui.activity.VideoViewerActivity
import com.welrozo.melbenex.ui.activity.recover.recoveryaudio.AlbumAudioActivity
import com.welrozo.melbenex.ui.activity.recover.recoveryaudio.AudioActivity
import com.welrozo.melbenex.ui.activity.recover.recoverydocument.AlbumDocumentActivity
import com.welrozo.melbenex.ui.activity.recover.recoveryphoto.AlbumPhotoActivity
import com.welrozo.melbenex.ui.activity.recover.recoveryphoto.PhotosActivity
import com.welrozo.melbenex.ui.activity.recover.recoveryvideo.AlbumVideoActivity
import com.welrozo.melbenex.ui.activity.recover.recoveryvideo.VideoActivity
import engine.TestStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scanner.ScanTask
import java.io.File

/** The recovery jobs, each run from the screen the user comes from, on the files Flow.storage() puts on the device. */
@RunWith(RobolectricTestRunner::class)
class RecoveryJobsTest {
    /**
     * A getter, so the directory is looked up on each use rather than once when the test object is
     * made.
     */
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Before
    fun setUp() {
        // FileFormatUtils keeps its sort toggles between tests in the same process, so both are
        // cleared to make every test sort from the same starting state.
        Flow.storage()
        FileFormatUtils.dateToggled = false
        FileFormatUtils.sizeToggled = false
    }

    /**
     * Keeps only file names so assertions do not depend on the storage root.
     */
    private fun names(paths: List<String>) = paths.map { File(it).name }

    @Test
    fun homeTileScansOnlyItsType() {
        // Tile 1 scans videos: only the Camera and Movies folders with their video files appear,
        // nothing of other types.
        Flow.expectIn(AlbumVideoActivity::class.java, Flow.scanFromHome(1))
        assertEquals(mapOf("Camera" to listOf("v.mkv"), "Movies" to listOf("m.mp4")),
            ScanTask.videos.associate { File(it.path).name to names(it.files.map { f -> f.path }) })
    }

    @Test
    fun albumListsFoldersWithCountsAndOpensOne() {
        val album = Flow.open<AlbumAudioActivity>(Flow.scanFromHome(2))
        val rows = Flow.rows(album.findViewById(R.id.rvFolder)).map(Flow::texts)
        // Rows are sorted by folder name because the album's own order is not asserted; the second
        // text of each row is the count with its plural.
        assertEquals(listOf(listOf("Music", "1 file"), listOf("Recordings", "2 files")), rows.sortedBy { it[0] })
        Flow.clickText(album.window.decorView, "Recordings")
        // The audio list draws a row for each file; one of them is picked and recovered.
        val list = Flow.open<AudioActivity>(Flow.expect(AudioActivity::class.java))
        // Text 1 of an audio row is its file name.
        val shown = Flow.rows(list.findViewById(R.id.rcvAudio)).map { Flow.texts(it)[1] }
        assertEquals(listOf("r.wav", "t.ogg"), shown.sorted())
        Flow.clickText(list.window.decorView, "t.ogg")
        // The recover button's label carries the selection count, here "1".
        Flow.clickText(list.window.decorView, list.getString(R.string.recover, "1"))
        Flow.expect(RestoreResultActivity::class.java)
        // Recovering copies only the picked file into Downloads/RestoredAudios.
        assertEquals(listOf("t.ogg"), File(downloads, "RestoredAudios").list()!!.toList())
    }

    /** Home, the photo tile, the scan, the album, then the Camera folder (a.jpg newer and larger than b.png). */
    private fun photoList(): PhotosActivity {
        // Tile 0 scans photos.
        val album = Flow.open<AlbumPhotoActivity>(Flow.scanFromHome(0))
        Flow.clickText(album.window.decorView, "Camera")
        return Flow.open(Flow.expect(PhotosActivity::class.java))
    }

    @Test
    fun listSelectsSortsAndRescans() {
        val list = photoList()
        val root = list.window.decorView
        val rv = list.findViewById<RecyclerView>(R.id.rvListFile)
        val recover = list.findViewById<TextView>(R.id.txtRecover)
        // A photo row shows its thumbnail and check box only.
        assertEquals(listOf(listOf(""), listOf("")), Flow.rows(rv).map(Flow::texts))
        // Tapping a row selects it, lifting the count to 1; Select all then gives 2.
        Flow.rows(rv)[0].performClick()
        assertEquals(list.getString(R.string.recover, "1"), recover.text.toString())
        Flow.clickText(root, list.getString(R.string.select_all))
        assertEquals(list.getString(R.string.recover, "2"), recover.text.toString())

        // With all selected, the selection lists the files in the order shown.
        fun order() = names((rv.adapter as FileScannedAdapter).selectedFiles.map { it.path })
        // selectedFiles follows the order shown, and before any sort b.png comes first.
        assertEquals(listOf("b.png", "a.jpg"), order())
        // With a.jpg larger and newer: the first size sort puts a.jpg first, a second press of the
        // same option reverses it to b.png, and the time sort then puts the newer a.jpg first.
        for ((label, expected) in listOf("Sort by file size" to "a.jpg", "Sort by file size" to "b.png", "Sort by time" to "a.jpg")) {
            Flow.clickText(root, list.getString(R.string.sort))
            // The sort choices open in a popup window, so the click goes to that popup's content.
            Flow.clickText(shadowOf(Flow.app).latestPopupWindow.contentView, label)
            assertEquals(expected, order()[0])
        }

        Flow.clickText(root, list.getString(R.string.album_rescan))
        // Rescan reopens the scan screen with KEY_RESCAN set to true.
        assertTrue(Flow.expect(ScanFileActivity::class.java).getBooleanExtra("KEY_RESCAN", false))
    }

    @Test
    fun recoverCopiesTheSelectionAndTheResultHandsItOn() {
        val album = Flow.open<AlbumVideoActivity>(Flow.scanFromHome(1))
        Flow.clickText(album.window.decorView, "Movies")
        val list = Flow.open<VideoActivity>(Flow.expect(VideoActivity::class.java))
        // The Movies folder holds one video, so single() also checks the row count.
        Flow.rows(list.findViewById(R.id.rvListFile)).single().performClick()
        Flow.clickText(list.window.decorView, list.getString(R.string.recover, "1"))
        val toResult = Flow.expect(RestoreResultActivity::class.java)
        // The loading dialog is still attached under the tag LoadingDialog while the result screen
        // is requested.
        assertTrue(list.supportFragmentManager.findFragmentByTag("LoadingDialog") is ProgressDialog)
        assertEquals(listOf("m.mp4"), File(downloads, "RestoredVideos").list()!!.toList())

        val result = Flow.open<RestoreResultActivity>(toResult)
        val root = result.window.decorView
        // The first text of each row is skipped; the next two are the name and the formatted size.
        assertEquals(listOf(listOf("m.mp4", "2.9 KB")), Flow.rows(result.binding.listItems).map { Flow.texts(it).drop(1).take(2) })
        Flow.clickText(root, result.getString(R.string.restore_result_share))
        val share = Flow.next()!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // Share sends every recovered file in one ACTION_SEND_MULTIPLE intent.
        assertEquals(listOf("m.mp4"), share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment })
        Flow.clickText(root, result.getString(R.string.recovery_home))
        // Going home clears the task, so the recovery screens are not left on the back stack.
        assertTrue(Flow.expect(MainActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun viewersShowTheFileTheyAreGiven() {
        val video = File(TestStorage.root, "Movies/m.mp4").path
        // The result screen can be opened directly with a type and a path list; type 1 is video
        // here.
        val result = Flow.open<RestoreResultActivity>(Intent(Flow.app, RestoreResultActivity::class.java)
            .putExtra("type", 1).putStringArrayListExtra("listPath", arrayListOf(video, "$video.2")))
        // The second row is picked, yet the player is asserted to receive the first path, video.
        Flow.rows(result.binding.listItems)[1].performClick()
        Flow.clickText(result.window.decorView, result.getString(R.string.restore_result_open))
        val player = Flow.open<VideoViewerActivity>(Flow.expect(VideoViewerActivity::class.java))
        assertEquals(video, shadowOf(player.findViewById<VideoView>(R.id.video)).videoPath)

        val photo = File(TestStorage.root, "DCIM/Camera/a.jpg")
        val viewer = Flow.open<ImageViewerActivity>(Intent(Flow.app, ImageViewerActivity::class.java).putExtra("data", "file://$photo"))
        val image = viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        // Image decoding runs off the main thread, so up to 8 rounds of Flow.next(1) wait for a
        // drawable.
        repeat(8) { if (image.drawable == null) Flow.next(1) }
        // Decoded from the file's stream (the error placeholder would come from a resource).
        assertTrue(shadowOf((image.drawable as BitmapDrawable).bitmap).createdFromStream != null)
    }

    @Test
    fun restoredFilesListSortAndDelete() {
        // Sizes of 2000, 4000 and 3000 bytes make the size sort order l.jpg, m.png, k.jpg;
        // tiny.jpg stays under 1 KB and is not listed.
        for ((n, size) in listOf("k.jpg" to 2000, "l.jpg" to 4000, "m.png" to 3000))
            TestStorage.file("Download/RestoredPhotos/$n", "x".repeat(size))
        TestStorage.file("Download/RestoredPhotos/tiny.jpg", "under 1 KB")
        Flow.clickText(Flow.open(MainActivity::class.java).window.decorView, "Restored files")
        Flow.clickText(Flow.open<Activity>(Flow.next()!!).window.decorView, "Photos")
        val screen = Flow.open<RestoredFileActivity>(Flow.expect(RestoredFileActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.gv_folder)
        fun shown() = Flow.rows(list).map { Flow.texts(it).first { t -> "." in t } }
        assertEquals(listOf("k.jpg", "l.jpg", "m.png"), shown().sorted())

        Flow.clickText(screen.window.decorView, screen.getString(R.string.sort))
        Flow.clickText(Flow.dialog(), "Size: large to small")
        assertEquals(listOf("l.jpg", "m.png", "k.jpg"), shown())

        // Long-pressing the third row, k.jpg after the sort, starts selection mode so Delete acts
        // on it.
        Flow.rows(list)[2].performLongClick()
        Flow.clickText(screen.window.decorView, screen.getString(R.string.delete))
        Flow.clickText(Flow.dialog(), "Delete")
        assertEquals(listOf("l.jpg", "m.png"), shown())
        // On disk only k.jpg is gone; tiny.jpg, never listed, is untouched.
        assertEquals(listOf("l.jpg", "m.png", "tiny.jpg"), File(downloads, "RestoredPhotos").list()!!.sorted())
    }

    @Test
    fun restoredFilesScreenSurvivesRecreation() {
        TestStorage.file("Download/RestoredPhotos/k.jpg", "x".repeat(2000))
        TestStorage.file("Download/RestoredDocuments/d.pdf", "x".repeat(2000))
        // Type 0 opens restored photos and type 3 restored documents, each checked after the
        // activity is recreated.
        for ((type, name) in listOf(0 to "k.jpg", 3 to "d.pdf")) {
            val intent = Intent(Flow.app, RestoredFileActivity::class.java).putExtra("KEY_TYPE_FILE", type)
            // recreate() rebuilds the screen, so the list must be refilled and long-press
            // selection must still show the edit toolbar.
            val screen = Robolectric.buildActivity(RestoredFileActivity::class.java, intent).setup().recreate().get()
            val list = screen.findViewById<RecyclerView>(R.id.gv_folder)
            val row = Flow.rows(list).single()
            assertTrue(name in Flow.texts(row))
            row.performLongClick()
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.editFileToolbar).visibility)
        }
    }

    @Test
    fun emptyScanOpensTheNoFileScreen() {
        // With Documents and Download removed, the document scan finds nothing and the no-file
        // screen follows the album.
        File(TestStorage.root, "Documents").deleteRecursively()
        File(TestStorage.root, "Download").deleteRecursively()
        Flow.open<AlbumDocumentActivity>(Flow.scanFromHome(3))
        val none = Flow.open<NoFileActiviy>(Flow.expect(NoFileActiviy::class.java))
        assertTrue(none.getString(R.string.no_file_found) in Flow.texts(none.window.decorView))
    }
}
