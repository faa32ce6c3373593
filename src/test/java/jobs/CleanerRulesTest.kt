/*
 * Checks the storage scan's categorising rules, its handling of protected folders, very large
 * files and many files, and the vault's import and delete directly on the view models. Each test
 * empties storage first, and the vault tests also empty the document folder. The scan tests read
 * category contents by merging the four media lists of each category.
 */
package jobs

import android.app.Application
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.cleaner.CleanerViewModel
import app.files.CategoryType
import app.filescan.StorageScanViewModel
import engine.TestStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recovery.RecoveryFolder
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class CleanerRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun junkIsSortedByFolderNameTypeAndSizeAndADeleteLeavesEveryCategory() {
        TestStorage.reset()
        // 1,000,000 bytes counts as both a download and a large file, so deleting it must update
        // both.
        val bigZip = TestStorage.file("Download/big.zip", "z".repeat(1_000_000))          // download and large
        TestStorage.file("Apps/tool.apk")                                                 // an apk anywhere: download
        TestStorage.file("DCIM/.globalTrash/x.zip")                                       // trash, not download
        TestStorage.file("Android/media/.DS_Store.txt")                                   // temporary
        // A big video outside the junk folders counts as large elsewhere but appears in none of
        // the categories checked here.
        TestStorage.file("Movies/film.mp4", "m".repeat(2_000_000))                        // large but not junk: none
        val scan = StorageScanViewModel(app)
        scan.queryAllFiles()
        Ui.waitFor("the scan") { scan.scanning.value && scan.downloadFiles.getTotalCount() > 0 }
        // Each category keeps four media lists, so names are merged and sorted across all of them.
        fun names(c: app.files.ConsumeDataClear) = (c.documents + c.videos + c.photos + c.audios).map { File(it.path).name }.sorted()
        assertEquals(listOf("big.zip", "tool.apk"), names(scan.downloadFiles))
        assertEquals(listOf("big.zip"), names(scan.largeFiles))
        assertEquals(listOf("x.zip"), names(scan.trashFiles))
        assertEquals(listOf(".DS_Store.txt"), names(scan.temporaryFiles))
        // The 1,000,000-byte zip plus the 1-byte apk gives 1,000,001.
        assertEquals(1_000_001L, scan.downloadFiles.totalSize)

        scan.selectCategory(CategoryType.DOWNLOAD)
        // Only the big zip is checked, so the delete must leave tool.apk.
        scan.selection.items.first { it.model.path == bigZip.path }.isChecked = true
        scan.deleteSelectedFiles()
        Ui.waitFor("the delete") { !scan.cleaning && scan.cleaningProgress == 1f }
        assertFalse(bigZip.exists())
        assertEquals(listOf("tool.apk"), names(scan.downloadFiles))
        assertEquals(emptyList<String>(), names(scan.largeFiles))
        // Removing the big zip takes 1,000,000 off downloads, leaving 1, and takes large down to
        // 0.
        assertEquals(1L to 0L, scan.downloadFiles.totalSize to scan.largeFiles.totalSize)   // its size comes off both
    }

    @Test
    fun theScanSkipsProtectedFoldersAndTakesEveryFileOfAnySize() {
        TestStorage.reset()
        TestStorage.file("Documents/backup/keep.apk")                                     // a protected folder: never offered
        // 1 shl 31 is 2,147,483,648 bytes, one past Int.MAX_VALUE, so sizes must be kept as Long;
        // the file is sparse and takes no real disk space.
        RandomAccessFile(TestStorage.file("Download/huge.zip"), "rw").use { it.setLength(1L shl 31) }   // 2 GiB, sparse
        repeat(1000) { TestStorage.file("Apps/tool$it.apk") }
        val scan = StorageScanViewModel(app)
        scan.queryAllFiles()
        Ui.waitFor("the scan") { scan.scanning.value && scan.downloadFiles.getTotalCount() > 0 }
        val downloads = scan.downloadFiles.let { it.documents + it.videos + it.photos + it.audios }.map { File(it.path).name }
        // 1000 apks plus huge.zip gives 1001; no count limit applies.
        assertEquals(1001, downloads.size)
        assertTrue("huge.zip" in downloads && "keep.apk" !in downloads)
        assertEquals(1L shl 31, scan.largeFiles.totalSize)
    }

    @Test
    fun importKeepsThePickedNameAndNumbersClashes() {
        TestStorage.reset()
        // Emptying the vault folder makes the expected name list exact.
        File(app.filesDir, RecoveryFolder.DOCUMENT.folder).deleteRecursively()
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.provider", TestStorage.file("Docs/a.txt", "a"))
        val vault = CleanerViewModel(app)
        // The same uri three times forces two name clashes.
        vault.importFiles(listOf(uri, uri, uri), RecoveryFolder.DOCUMENT)
        Ui.waitFor("the import") { !vault.isImportingFile }
        // Each clash adds a number to the previous name: a.txt, a(1).txt, then a(1)(2).txt;
        // sorted, "(" comes before ".".
        assertEquals(listOf("a(1)(2).txt", "a(1).txt", "a.txt"), File(app.filesDir, RecoveryFolder.DOCUMENT.folder).list()!!.sorted())
        // Every copy keeps the original content.
        assertTrue(vault.documentList.all { File(it.path).readText() == "a" })
    }

    @Test
    fun aVaultDeleteEmptiesTheListOfTheTabItStartedOn() {
        TestStorage.reset()
        File(app.filesDir, RecoveryFolder.DOCUMENT.folder).deleteRecursively()
        val uri = FileProvider.getUriForFile(app, "${app.packageName}.provider", TestStorage.file("Docs/a.txt", "a"))
        val vault = CleanerViewModel(app)
        vault.importFiles(listOf(uri, uri), RecoveryFolder.DOCUMENT)
        Ui.waitFor("the import") { !vault.isImportingFile && vault.documentList.size == 2 }
        vault.setMediaType(RecoveryFolder.DOCUMENT)
        // The vault's two document copies are selected.
        vault.selectedFiles.addAll(vault.documentList)
        vault.deleteSelectedFile()
        vault.setMediaType(RecoveryFolder.PHOTO)                                           // another tab during the paced delete
        Ui.waitFor("the delete") { vault.selectedFiles.isEmpty() }
        // Switching the tab mid-delete must not redirect it: the document list ends empty.
        assertEquals(0, vault.documentList.size)
    }
}
