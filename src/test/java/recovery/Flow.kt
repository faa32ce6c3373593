/*
 * Drives the app's view-based recovery screens. storage() lays out a fixed set of files with known
 * sizes and ages and grants storage access. open builds an activity from the intent the previous
 * screen started, and next runs the clock until a screen starts another. texts, find and clickText
 * walk view trees by their visible text, while settle lays out RecyclerViews tall enough for their
 * rows to exist. scanFromHome chains these steps from a home tile to the album screen.
 */
package recovery

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.ui.activity.MainActivity
import engine.TestStorage
import launch.Host
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** Runs the recovery screens as the app joins them, on a storage of photos, videos, audios, documents and others. */
object Flow {
    /**
     * Read on each use, so it is always the Application of the test currently running.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun storage() {
        TestStorage.reset()
        // Thirteen files across photo, video, audio, document and other folders. Sizes are 2000 +
        // (13 − i) × 100 bytes, so a.jpg has 3300, b.png 3200 and m.mp4 3000. Each file is 60 s
        // older than the one before it.
        val paths = listOf("DCIM/Camera/a.jpg", "DCIM/Camera/b.png", "Pictures/Trip/c.jpeg", "Movies/m.mp4",
            "DCIM/Camera/v.mkv", "Music/s.m4a", "Recordings/r.wav", "Recordings/t.ogg", "Documents/d.pdf",
            "Download/e.docx", "Documents/f.txt", "Other/x.bin", "Other/y.dat")
        // Earlier files are newer and larger.
        paths.forEachIndexed { i, p ->
            TestStorage.file(p, "x".repeat(2000 + (paths.size - i) * 100)).setLastModified(1_700_000_000_000 - i * 60_000L)
        }
        // Environment.isExternalStorageManager() reads the first external dir, then the app-op or the permission.
        ShadowEnvironment.addExternalDir("ext")
        // Grants the storage-manager permission that the check reads after the external dir, along
        // with notifications and storage reads.
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * The intent must name its component. The activity is built from that class and set up with
     * the intent, so its extras reach it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    fun <T : Activity> open(cls: Class<T>): T = open(Intent(app, cls))

    /** The next screen; a few rounds, as the copy task's background thread waits 2 s of real time. */
    fun next(rounds: Int = 8): Intent? {
        // Each round may run 40 s of clock with 800 ms of real sleep, so the default 8 rounds
        // allow about 6.4 s of real time.
        repeat(rounds) { Host.runUntilNextScreen(app)?.let { return it } }
        return null
    }

    /**
     * Fails if intent is null or names another activity; otherwise returns it for opening.
     */
    fun <T : Activity> expectIn(cls: Class<T>, intent: Intent?): Intent =
        intent!!.also { assertEquals(cls.name, it.component?.className) }

    fun <T : Activity> expect(cls: Class<T>): Intent = expectIn(cls, next())

    /**
     * Home, the tile of [type], the scan start screen (which shows its title and its prompt, nothing else, once the ad
     * answers no fill), its scan icon and the scan: returns the intent of the album screen.
     */
    fun scanFromHome(type: Int): Intent {
        val home = open(MainActivity::class.java)
        // type indexes the four home tiles in the order photos, videos, audios, documents; the
        // scan screen then carries the same number as KEY_TYPE_FILE.
        clickText(home.window.decorView, home.getString(listOf(R.string.photos, R.string.videos, R.string.audios, R.string.home_files_docs)[type]))
        val scan = next()!!
        assertEquals(type, scan.getIntExtra("KEY_TYPE_FILE", -1))
        val screen = open<Activity>(scan).window.decorView
        settle(screen)
        val title = listOf(R.string.photo_recover, R.string.video_recover, R.string.audio_recover, R.string.document_recover)[type]
        // The title and the prompt must be the only texts shown, in that order.
        assertEquals(listOf(app.getString(title), app.getString(R.string.tap_start_scan)), texts(screen))
        clickText(screen, app.getString(R.string.scan_start_icon))
        // The scan screen starts the next screen; once that is opened, it starts the album screen.
        open<Activity>(next()!!)
        return next()!!
    }

    /** The dialog on top, once shown. */
    fun dialog(): View {
        // Runs due tasks first so a dialog shown by a click exists; fails if no dialog was ever
        // shown.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()!!.window!!.decorView
    }

    /** The texts shown in a view tree (hidden views left out), in order. */
    fun texts(v: View): List<String> = when {
        // INVISIBLE and GONE views alike drop their subtree. A shown TextView counts even when its
        // text is empty.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the looper, then lays out each list at a tall size (the test window is small), so its rows exist. */
    fun settle(v: View) {
        // Each view visited advances the clock by 100 ms, so settling a tree runs the clock for
        // 100 ms per view reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (v is RecyclerView) {
            // Measured and laid out at exactly 1080 × 6000 px, so rows fitting that height are all
            // bound at once. The list's own children are not visited.
            v.measure(exactly(1080), exactly(6000)); v.layout(0, 0, 1080, 6000)
        } else if (v is ViewGroup) (0 until v.childCount).forEach { settle(v.getChildAt(it)) }
    }

    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    fun rows(list: RecyclerView): List<View> {
        settle(list)
        // Rows are the list's children after layout, in layout order.
        return (0 until list.childCount).map(list::getChildAt)
    }

    /** Clicks what shows [text] (a label, or an icon by its description) and the nearest clickable view around it, as a user does. */
    fun clickText(root: View, text: String) {
        settle(root)
        var v: View? = find(root, text) ?: error("no \"$text\" shown")
        // Climbs from the match to the nearest ancestor with a click listener, as a tap on a label
        // reaches the row it sits in; if none has one, the !! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    private fun find(v: View, text: String): View? = when {
        v.visibility != View.VISIBLE -> null
        // && binds tighter than ||, so any visible view whose content description equals text
        // matches, not only TextViews.
        v is TextView && v.text.toString() == text || v.contentDescription?.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }
}
