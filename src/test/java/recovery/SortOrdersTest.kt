/*
 * Robolectric test of the sort sheet driving the restored-files list. It starts a bare
 * FragmentActivity, adds PhotoAdapter as a fragment over the content view and gives it three
 * files, then for each label shows a sheet whose callback is list::sortBy, clicks the label and
 * reads the grid's file names back in row order.
 */
package recovery

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SortBottomSheet
import app.language.RestoredFilesAdapter
import app.model.PhotoFileItem
import app.restored.PhotoAdapter
import com.trustedapp.photo.video.recovery.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The six orders of the sort sheet: each label sends its order, and the restored list sorts by it. */
@RunWith(RobolectricTestRunner::class)
class SortOrdersTest {
    @Test
    fun eachSheetLabelSortsTheListItsWay() {
        // setup() takes the activity through create, start and resume, so a fragment transaction
        // can commit on it straight away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = PhotoAdapter(object : RestoredFilesAdapter.ItemStateListener {
            override fun onItemChecked(path: String, isChecked: Boolean, position: Int) {}
            override fun onSelectionModeStarted() {}
        })
        // commitNow adds the fragment at once, so requireView in the loop finds its view instead
        // of throwing.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // A is oldest and middle-sized, b newest and smallest, c largest; names compare without case.
        list.submitList(arrayListOf(PhotoFileItem("/p/A.jpg", 1000, 2000), PhotoFileItem("/p/b.jpg", 3000, 1000),
            PhotoFileItem("/p/c.jpg", 2000, 3000)))
        // Each string is the name order sortBy must give: Newest puts b (3000) before c (2000) and
        // A (1000), and Name Z to A gives c b A because A compares as a.
        val expected = mapOf(
            "Newest" to "b c A", "Oldest" to "A c b", "Name A to Z" to "A b c", "Name Z to A" to "c b A",
            "Size: small to large" to "b A c", "Size: large to small" to "c A b")
        for ((label, order) in expected) {
            // A fresh sheet is built and shown on every pass, with its callback set before show.
            SortBottomSheet.create().apply { setOnSortTypeSelected(list::sortBy) }.show(activity.supportFragmentManager, "sort")
            Flow.clickText(Flow.dialog(), label)
            val rows = Flow.rows(list.requireView().findViewById<RecyclerView>(R.id.gv_folder))
            // Each row is named by its first text ending in .jpg, less the suffix; the label is
            // the failure message, so a mismatch names the order that broke.
            assertEquals(label, order, rows.joinToString(" ") { Flow.texts(it).first { t -> t.endsWith(".jpg") }.removeSuffix(".jpg") })
        }
    }
}
