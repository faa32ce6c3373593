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
import com.welrozo.melbenex.App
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
import engine.TestStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scanner.ScanTask
import java.io.File

/** J9 to J15, each run from the screen the user comes from, on the files Flow.storage() puts on the device. */
@RunWith(RobolectricTestRunner::class)
class RecoveryJobsTest {
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Before
    fun setUp() {
        Flow.storage()
        FileFormatUtils.dateToggled = false
        FileFormatUtils.sizeToggled = false
    }

    private fun names(paths: List<String>) = paths.map { File(it).name }

    @Test
    fun j9HomeTileScansOnlyItsType() {
        Flow.expectIn(AlbumVideoActivity::class.java, Flow.scanFromHome(R.id.viewVideos, 1))
        assertEquals(mapOf("Camera" to listOf("v.mkv"), "Movies" to listOf("m.mp4")),
            ScanTask.videos.associate { File(it.path).name to names(it.files.map { f -> f.path }) })
    }

    @Test
    fun j10AlbumListsFoldersWithCountsAndOpensOne() {
        val album = Flow.open<AlbumAudioActivity>(Flow.scanFromHome(R.id.viewAudios, 2))
        val rows = Flow.rows(album.findViewById(R.id.rvFolder)).map(Flow::texts)
        assertEquals(listOf(listOf("Music", "1 file"), listOf("Recordings", "2 files")), rows.sortedBy { it[0] })
        Flow.clickText(album.window.decorView, "Recordings")
        Flow.expect(AudioActivity::class.java)
        assertEquals(listOf("r.wav", "t.ogg"), names(App.storageCommon.albumAudios!!.map { it.path }).sorted())
    }

    /** Home, the photo tile, the scan, the album, then the Camera folder (a.jpg newer and larger than b.png). */
    private fun photoList(): PhotosActivity {
        val album = Flow.open<AlbumPhotoActivity>(Flow.scanFromHome(R.id.viewPhoto, 0))
        Flow.clickText(album.window.decorView, "Camera")
        return Flow.open(Flow.expect(PhotosActivity::class.java))
    }

    @Test
    fun j11ListSelectsSortsAndRescans() {
        val list = photoList()
        val rv = list.findViewById<RecyclerView>(R.id.rvListFile)
        val recover = list.findViewById<TextView>(R.id.txtRecover)
        Flow.rows(rv)[0].findViewById<View>(R.id.clRoot).performClick()
        assertEquals(list.getString(R.string.recover, "1"), recover.text.toString())
        list.findViewById<View>(R.id.cbAllFile).performClick()
        assertEquals(list.getString(R.string.recover, "2"), recover.text.toString())

        // With all selected, the selection lists the files in the order shown.
        fun order() = names((rv.adapter as FileScannedAdapter).selectedFiles.map { it.path })
        assertEquals(listOf("b.png", "a.jpg"), order())
        for ((label, expected) in listOf("Sort by size" to "a.jpg", "Sort by size" to "b.png", "Sort by time" to "a.jpg")) {
            list.findViewById<View>(R.id.btnSortFile).performClick()
            Flow.clickText(shadowOf(Flow.app).latestPopupWindow.contentView, label)
            assertEquals(expected, order()[0])
        }

        list.findViewById<View>(R.id.btnRescan).performClick()
        assertTrue(Flow.expect(ScanFileActivity::class.java).getBooleanExtra("KEY_RESCAN", false))
    }

    @Test
    fun j12RecoverCopiesTheSelectionAndTheResultHandsItOn() {
        val list = photoList()
        list.findViewById<View>(R.id.cbAllFile).performClick()
        list.findViewById<View>(R.id.txtRecover).performClick()
        val toResult = Flow.expect(RestoreResultActivity::class.java)
        assertTrue(list.supportFragmentManager.findFragmentByTag("LoadingDialog") is ProgressDialog)
        assertEquals(listOf("a.jpg", "b.png"), File(downloads, "RestoredPhotos").list()!!.sorted())

        val result = Flow.open<RestoreResultActivity>(toResult)
        val rows = Flow.rows(result.binding.listItems)
        assertEquals(listOf(listOf("a.jpg", "3.2 KB"), listOf("b.png", "3.1 KB")), rows.map { Flow.texts(it).drop(1).take(2) }.sortedBy { it[0] })
        rows.first { "b.png" in Flow.texts(it) }.performClick()
        assertTrue(result.binding.openLayout.isEnabled)
        result.binding.openLayout.performClick()
        assertEquals("file://" + File(TestStorage.root, "DCIM/Camera/a.jpg"),
            Flow.expectIn(ImageViewerActivity::class.java, Flow.next()).getStringExtra("data"))
        result.binding.shareLayout.performClick()
        val share = Flow.next()!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals(listOf("a.jpg"), share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment })
        result.binding.imgHome.performClick()
        assertTrue(Flow.expect(MainActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun j13ViewersShowTheFileTheyAreGiven() {
        val video = File(TestStorage.root, "Movies/m.mp4").path
        val result = Flow.open<RestoreResultActivity>(Intent(Flow.app, RestoreResultActivity::class.java)
            .putExtra("type", 1).putStringArrayListExtra("listPath", arrayListOf(video, "$video.2")))
        Flow.rows(result.binding.listItems)[1].performClick()
        result.binding.openLayout.performClick()
        val player = Flow.open<VideoViewerActivity>(Flow.expect(VideoViewerActivity::class.java))
        assertEquals(video, shadowOf(player.findViewById<VideoView>(R.id.video)).videoPath)

        val photo = File(TestStorage.root, "DCIM/Camera/a.jpg")
        val viewer = Flow.open<ImageViewerActivity>(Intent(Flow.app, ImageViewerActivity::class.java).putExtra("data", "file://$photo"))
        val image = viewer.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        repeat(8) { if (image.drawable == null) Flow.next(1) }
        // Decoded from the file's stream (the error placeholder would come from a resource).
        assertTrue(shadowOf((image.drawable as BitmapDrawable).bitmap).createdFromStream != null)
    }

    @Test
    fun j14RestoredFilesListSortAndDelete() {
        for ((n, size) in listOf("k.jpg" to 2000, "l.jpg" to 4000, "m.png" to 3000))
            TestStorage.file("Download/RestoredPhotos/$n", "x".repeat(size))
        TestStorage.file("Download/RestoredPhotos/tiny.jpg", "under 1 KB")
        Flow.open(MainActivity::class.java).findViewById<View>(R.id.tvRestored).performClick()
        Flow.clickText(Flow.open<Activity>(Flow.next()!!).window.decorView, "Photos")
        val screen = Flow.open<RestoredFileActivity>(Flow.expect(RestoredFileActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.gv_folder)
        fun shown() = Flow.rows(list).map { Flow.texts(it).first { t -> "." in t } }
        assertEquals(listOf("k.jpg", "l.jpg", "m.png"), shown().sorted())

        screen.binding.homeButton.performClick()
        Flow.clickText(Flow.dialog(), "Size: large to small")
        assertEquals(listOf("l.jpg", "m.png", "k.jpg"), shown())

        Flow.rows(list)[2].performLongClick()
        screen.binding.doneImage.performClick()
        Flow.clickText(Flow.dialog(), "Delete")
        assertEquals(listOf("l.jpg", "m.png"), shown())
        assertEquals(listOf("l.jpg", "m.png", "tiny.jpg"), File(downloads, "RestoredPhotos").list()!!.sorted())
    }

    @Test
    fun j15EmptyScanOpensTheNoFileScreen() {
        File(TestStorage.root, "Documents").deleteRecursively()
        File(TestStorage.root, "Download").deleteRecursively()
        Flow.open<AlbumDocumentActivity>(Flow.scanFromHome(R.id.viewDocument, 3))
        val none = Flow.open<NoFileActiviy>(Flow.expect(NoFileActiviy::class.java))
        assertTrue(none.getString(R.string.no_file_found) in Flow.texts(none.window.decorView))
    }
}
