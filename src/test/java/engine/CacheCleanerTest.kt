/*
 * Lays out a fixed tree of junk and keep files with known byte counts, then checks both the
 * scanning view model and the cleaner against them. Every category is enabled in one config built
 * before each test. The scan must report per-category sizes and a total without deleting anything.
 * The clean must remove the same files and report the same total. The expected total of 142 is
 * GENERIC 105 (a 100-byte thumbnail plus a 5-byte .nomedia), APK 10, ARCHIVE 20, EMPTY_DIR 0 and
 * CORPSE 7.
 */
package engine

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cleaner.CacheCleaner
import cleaner.OnboardingSingleViewModel
import cleaner.OnboardingSingleViewModel.Category
import com.welrozo.melbenex.ui.fragment.clearcache.CleanCacheConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheCleanerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Reassigned in setUp to the freshly emptied storage root, so every test starts from an
     * identical tree.
     */
    private lateinit var root: File
    private lateinit var config: CleanCacheConfig
    /**
     * Files no category may touch; the clean test checks that each one still exists.
     */
    private val kept = ArrayList<File>()

    @Before
    fun setUp() {
        root = TestStorage.reset()
        TestStorage.file(".thumbnails/t.jpg", "a".repeat(100))
        TestStorage.file("Pictures/.nomedia", "b".repeat(5))
        TestStorage.file("Apps/app.apk", "c".repeat(10))
        TestStorage.file("Docs/d.zip", "d".repeat(20))
        // An empty folder counts under EMPTY_DIR with size 0, so it adds nothing to the 142.
        File(root, "Empty").mkdirs()
        // A data folder for a package other than this app counts under CORPSE with its 7 bytes.
        TestStorage.file("Android/data/com.gone.app/cache.bin", "e".repeat(7))
        // The app's own data folder must survive even though it sits beside the corpse folder.
        kept += TestStorage.file("Android/data/${context.packageName}/own.bin")
        kept += TestStorage.file("Docs/keep.txt")
        kept += TestStorage.file("Docs/data.db")
        // An apk inside a backup folder and an archive under the restore folder are both expected
        // to survive despite their junk extensions.
        kept += TestStorage.file("MyBackup/old.apk")
        kept += TestStorage.file("Download/RestoredDocuments/restored.zip")
        // Every category flag is on, so each fixture file is reachable by exactly one rule.
        config = CleanCacheConfig.Builder(root).setApk(true).setArchive(true).setAutoWhite(true)
            .setCorpse(true).setDoubleChecker(true).setEmptyDir(true).setGeneric(true).build()
    }

    @Test
    fun scanSizesJunkPerCategoryAndDeletesNothing() {
        val scanner = OnboardingSingleViewModel(context, config)
        var lastPercent = 0f
        // The returned total equals the sum of the category map below: 105+10+20+0+7 = 142.
        assertEquals(142L, scanner.scan(false, {}, { percent, _ -> lastPercent = percent }))
        assertEquals(
            mapOf(Category.GENERIC to 105L, Category.APK to 10L, Category.ARCHIVE to 20L, Category.EMPTY_DIR to 0L, Category.CORPSE to 7L),
            scanner.sizes.toMap())
        // The progress callback must end at exactly 100, not stop short of it.
        assertEquals(100f, lastPercent)
        // Scanning only measures; the thumbnail and the empty folder are still on disk afterwards.
        assertTrue(File(root, ".thumbnails/t.jpg").exists() && File(root, "Empty").exists())
    }

    @Test
    fun cleanDeletesTheJunkAndReportsTheFreedBytes() {
        // Cleaning reports the same 142 bytes the scan measured.
        assertEquals(142L, CacheCleaner(context, config).clean({}, { _, _ -> }))
        // Whole folders such as .thumbnails and the corpse folder must be gone, not just the files
        // inside them.
        listOf(".thumbnails", "Pictures/.nomedia", "Apps/app.apk", "Docs/d.zip", "Empty", "Android/data/com.gone.app")
            .forEach { assertFalse(it, File(root, it).exists()) }
        kept.forEach { assertTrue(it.path, it.exists()) }
    }
}
