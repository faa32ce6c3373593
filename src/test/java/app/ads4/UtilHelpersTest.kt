/*
 * Robolectric checks of the small size, duration, storage, locale, path and extension helpers
 * against fixed inputs.
 */
package app.ads4

import android.content.Context
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.trustedapp.photo.video.recovery.R
import fileutil.FileExtensions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs
import storage.StoragePaths
import util.LocaleSettings
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UtilHelpersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun formatsSizesAndDurations() {
        // formatSize(0) is expected to give an empty string, not "0 B".
        assertEquals("", FileFormatUtils.formatSize(0))
        assertEquals("512 B", FileFormatUtils.formatSize(512))
        // 1536 / 1024 = 1.5 keeps one decimal. 2 GiB divides to exactly 2 and shows no decimal.
        assertEquals("1.5 KB", FileFormatUtils.formatSize(1536))
        assertEquals("2 GB", FileFormatUtils.formatSize(2L * 1024 * 1024 * 1024))
        // Under an hour the format is mm:ss with padded minutes (65 s gives 01:05). From an hour
        // on it is h:mm:ss (3601 s gives 1:00:01).
        assertEquals("01:05", FileFormatUtils.convertDuration(65_000))
        assertEquals("1:00:01", FileFormatUtils.convertDuration(3_601_000))
    }

    @Test
    fun storageFiguresComeFromStatFsAndTheCacheScan() {
        // registerStats takes total, free and available blocks. Total space uses the 1000 blocks,
        // and free storage follows the 300 available blocks, not the 400 free ones.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 300)
        PreferenceStore.init(context)
        PreferenceStore.getInstance().putLong("SIZE_SCANNED_CLEAN_CACHE", 77L)
        assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, FileFormatUtils.getTotalSpace())
        assertEquals(300L * ShadowStatFs.BLOCK_SIZE, FileFormatUtils.getFreeStorageSize())
        assertEquals(77L, FileFormatUtils.getCleanedSize())
    }

    @Test
    fun savedLanguageRoundTripsAndIsApplied() {
        assertEquals("", LocaleSettings.getSavedLanguage(context))
        // With no saved language, wrap hands back the same context.
        assertEquals(context, LocaleSettings.wrap(context))
        LocaleSettings.saveLanguage(context, "fr")
        assertEquals("fr", LocaleSettings.getSavedLanguage(context))
        assertEquals(Locale.FRENCH.language, LocaleSettings.wrap(context).resources.configuration.locales[0].language)
        // Saving null clears the choice back to the empty default.
        LocaleSettings.saveLanguage(context, null)
        assertEquals("", LocaleSettings.getSavedLanguage(context))
    }

    @Test
    fun restoreFolderPathsAgree() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The folder names RecoveryFolder and MediaFileFilter use.
        val pairs = mapOf(
            R.string.restore_folder_path_photo to "RestoredPhotos",
            R.string.restore_folder_path_video to "RestoredVideos",
            R.string.restore_folder_path_audio to "RestoredAudios",
            R.string.restore_folder_path_document to "RestoredDocuments",
        )
        for ((res, folderName) in pairs) {
            val name = context.getString(res)
            val expected = File(downloads, folderName).path
            assertEquals(expected, FileFormatUtils.resolvePath(name))
            assertEquals(expected, FileFormatUtils.toFullPath(name))
            assertEquals(expected, StoragePaths.folderPath(folderName))
            // Every route to a restore folder must give Downloads/<folder>: the string resource,
            // both FileFormatUtils resolvers and StoragePaths. The last check also pins that each
            // resource text is the bare folder name.
            assertEquals(expected, downloads.toString() + "/" + name)
        }
    }

    @Test
    fun extensionsAreLowerCaseAfterTheLastDot() {
        // Only the last dot counts and the result is lower-cased. A dot in a directory name, with
        // none in the file name, gives an empty string.
        assertEquals("jpg", FileExtensions.getExtension("IMG.2024.JPG"))
        assertEquals("apk", FileExtensions.extensionOf("/sdcard/a.b/app.apk"))
        assertEquals("", FileExtensions.getExtension("/sdcard/a.b/README"))
    }
}
