/*
 * Scans external storage on an IO dispatcher, sorts matching files into five categories (large,
 * screenshot, download, trash, temporary) held as Compose state, and deletes the entries the user
 * has checked. When built, the view model compiles regex ignore patterns from string-array
 * resources and computes storage usage figures. queryAllFiles walks the tree with
 * collectFilesRecursively, which reads and extends a whitelist kept in the default
 * SharedPreferences, then turns files into typed items by extension and fills ConsumeData
 * accumulators. It then publishes size-sorted ConsumeDataClear snapshots and stores scan totals in
 * PreferenceStore. selectCategory loads one snapshot into the shared selection, and
 * deleteSelectedFiles works on that selection, so it depends on a prior selectCategory call.
 */
package app.filescan

import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import android.app.Application
import com.trustedapp.photo.video.recovery.R
import app.ads4.AnalyticsTracker
import app.ads4.FileFormatUtils
import app.ads4.PreferenceStore
import app.files.AudioData
import app.files.CategoryType
import app.files.ConsumeData
import app.files.ConsumeDataClear
import app.files.DocumentData
import app.files.FilterOption
import app.files.PhotoData
import app.files.ProtectFileItem
import app.files.VideoFile
import fileutil.FileExtensions
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import media.MediaFileFilter
import app.reminder.Reminder
import app.reminder.ReminderHelper
import app.scan.ScanViewModel
import app.cleanup.CleanupJobScheduler
import app.ui.BaseViewModel

/**
 * Keeps the Application so resources, default preferences and the cleanup scheduler can be reached
 * without an Activity.
 */
class StorageScanViewModel(private val app: Application) : BaseViewModel() {
    private val TAG = tag

    /**
     * Holds the "whitelist" string set that loadWhitelist reads and addToWhitelist writes.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * Set in init: totalSize is device storage in bytes, processedSize is used space plus the
     * cleaned size from FileFormatUtils, and progress is processedSize as a percentage of
     * totalSize. For example, 64 GB total, 16 GB free and 0 cleaned give 48 GB processed and
     * progress 75.0.
     */
    var totalSize by mutableLongStateOf(0)
    var processedSize by mutableLongStateOf(0)
    /**
     * Grows during queryAllFiles by the length of every entry that isIgnored accepts, including
     * entries that become no item.
     */
    var scannedSize by mutableLongStateOf(0)
    var progress by mutableFloatStateOf(0f)

    /**
     * Each of the five snapshots starts empty. queryAllFiles replaces one only when the new total
     * for that category is above zero, so a scan that finds nothing there keeps the previous
     * snapshot. deleteSelectedFiles shrinks them in place through removeByPath.
     */
    var largeFiles by mutableStateOf(
        ConsumeDataClear(
            CategoryType.LARGE
        )
    )

    var screenshotFiles by mutableStateOf(
        ConsumeDataClear(
            CategoryType.SCREENSHOT
        )
    )

    var downloadFiles by mutableStateOf(
        ConsumeDataClear(
            CategoryType.DOWNLOAD
        )
    )

    var trashFiles by mutableStateOf(
        ConsumeDataClear(
            CategoryType.TRASH
        )
    )


    var temporaryFiles by mutableStateOf(
        ConsumeDataClear(
            CategoryType.TEMPORARY
        )
    )



    /**
     * This is the list the UI shows. selectCategory fills it, and deleteSelectedFiles reads its
     * checked entries and its sizeFilter.
     */
    val selection = ScanViewModel()

    /**
     * Absolute path string of the public Downloads folder. queryAllFiles places any item whose
     * path contains it in the download category.
     */
    private val downloadDirectory: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()

    /**
     * Regex strings compiled on every isIgnored call. CopyOnWriteArrayList iterators never throw
     * ConcurrentModificationException, so the IO-thread scan can iterate while
     * rebuildIgnorePatterns clears and refills the list.
     */
    private val ignorePatterns = CopyOnWriteArrayList<String>()
    /**
     * addToWhitelist looks for these substrings in lowercased directory names.
     */
    private val skipKeywords = arrayOf("backup", "copy", "copies", "important", "do_not_edit")

    /**
     * Starts false. The last callback that queryAllFiles passes to launchOnUITryCatch sets it to
     * true.
     */
    val scanning = MutableStateFlow(false)

    init {
        // All four flags are on, so the list gets generic and aggressive folder patterns, archive,
        // generic and aggressive file patterns, and the .apk pattern.
        rebuildIgnorePatterns(generic = true,aggressive = true, app=true, archive = true, )
        launchOnUITryCatch({
            withContext(Dispatchers.IO) {
                totalSize = FileFormatUtils.getTotalStorageSize()
                processedSize = totalSize - FileFormatUtils.getFreeStorageSize() + FileFormatUtils.getCleanedSize()
                // The multiplication is done in Float, so 48 GB used of 64 GB gives 75.0 and the
                // fraction is not cut off as it would be in Long arithmetic.
                progress = (processedSize * 100f / totalSize).toFloat()
            }
        })
    }


    /**
     * Fills ignorePatterns from resource arrays. Folder names become patterns through
     * MediaFileFilter.getFolderPattern and file names through getExtensionPattern. Folder patterns
     * are added first, then file patterns, then the .apk pattern when app is set.
     */
    private fun rebuildIgnorePatterns(generic: Boolean, aggressive: Boolean, app: Boolean, archive: Boolean, ) {
        val folders: MutableList<String> = ArrayList()
        val files: MutableList<String> = ArrayList()

        // The Boolean parameter app shadows the Application property, so the property must be
        // reached through this.
        val resources = this.app.resources

        if (archive) {
            files += resources.getStringArray(R.array.archive_filter_files).toList()
        }
        if (generic) {
            folders += resources.getStringArray(R.array.generic_filter_folders).toList()
            files += resources.getStringArray(R.array.generic_filter_files).toList()
        }
        if (aggressive) {
            folders += resources.getStringArray(R.array.aggressive_filter_folders).toList()
            files += resources.getStringArray(R.array.aggressive_filter_files).toList()
        }

        // Clearing first means a repeat call replaces the list instead of adding duplicate
        // patterns.
        this.ignorePatterns.clear()
        folders.forEach { userFolder ->
            this.ignorePatterns.add(MediaFileFilter.getFolderPattern(userFolder))
        }

        files.forEach { userFile ->
            this.ignorePatterns.add(MediaFileFilter.getExtensionPattern(userFile))
        }

        if (app) {
            this.ignorePatterns.add(MediaFileFilter.getExtensionPattern(".apk"))
        }
    }

    /**
     * Adds the item's size to the running total first, then appends the item to the list for its
     * runtime type. An item of any other ProtectFileItem subtype still counts toward totalSize but
     * lands in no list.
     */
    private fun addToCategory(consumeData: ConsumeData, item: ProtectFileItem) {

        consumeData.totalSize += item.size
        when (item) {
            is PhotoData -> {
                consumeData.photos.add(item)
            }

            is AudioData -> {
                consumeData.audios.add(item)
            }

            is VideoFile -> {
                consumeData.videos.add(item)
            }

            is DocumentData -> {
                consumeData.documents.add(item)
            }
        }

    }



    /**
     * Clears the previous selection and stores the category in sizeFilter, which
     * deleteSelectedFiles reads to pick its analytics event.
     */
    fun selectCategory(consumeType: CategoryType) {
        selection.clearItems()
        selection.sizeFilter = consumeType
        when (consumeType) {
            CategoryType.LARGE -> {
                selection.filter = null
                selection.loadData(largeFiles)

            }

            CategoryType.TEMPORARY -> {
                selection.filter = null
                selection.loadData(temporaryFiles)
            }

            CategoryType.SCREENSHOT -> {
                // When deleteSelectedFiles picks the list to delete from, it maps this filter to
                // selection.folders.
                selection.filter = FilterOption.PHOTO
                selection.loadData(screenshotFiles)
            }
            CategoryType.TRASH -> {
                selection.filter = null
                selection.loadData(trashFiles)
            }
            CategoryType.DOWNLOAD -> {
                selection.filter = null
                selection.loadData(downloadFiles)
            }
        }
    }

    /**
     * Logs an analytics event for the current category. Then, on IO, it deletes each checked
     * entry, removes it from the category snapshots and advances cleaningProgress. The cancelled
     * flag is checked before each file, so a stop happens between files, and files already removed
     * stay removed. The second callback resets progress and cleaning when the block fails.
     */
    fun deleteSelectedFiles() {
        launchOnUITryCatch(
            {
                when (selection.sizeFilter) {
                    CategoryType.LARGE -> AnalyticsTracker.trackEvent("large_files_scr_click_delete")
                    CategoryType.TRASH -> AnalyticsTracker.trackEvent("temporary_scr_click_trash")
                    CategoryType.TEMPORARY -> AnalyticsTracker.trackEvent("temporary_scr_click_delete")
                    CategoryType.DOWNLOAD -> AnalyticsTracker.trackEvent("download_scr_click_delete")
                    CategoryType.SCREENSHOT -> AnalyticsTracker.trackEvent("screenshot_scr_click_delete")
                    else -> {}
                }
                // Clears any cancel left from an earlier run, which would otherwise stop this run
                // before its first file.
                cancelled = false

                withContext(Dispatchers.IO) {
                    cleaningProgress = 0f
                    cleaning = true
                    // The filter picks which selection list supplies candidates. A null filter,
                    // which selectCategory sets for every category except screenshot, falls
                    // through to selection.items.
                    val selected = when (selection.filter) {
                        FilterOption.VIDEO -> selection.files
                        FilterOption.PHOTO -> selection.folders
                        FilterOption.AUDIO -> selection.links
                        FilterOption.FILES -> selection.archives
                        else -> selection.items
                    }.filter { it.isChecked }

                    // The models are copied out before deleting, so the loop runs over a fixed
                    // list while the category snapshots shrink.
                    val toDeletes = selected.map { it.model }
                    for (toDelete in toDeletes) {
                        if (cancelled){
                            cleaning = false
                            return@withContext
                        }
                        try {
                            deleteFile(toDelete.path)
                            // The path is removed from every category that holds it: a file can be
                            // both a download and a large file.
                            listOf(largeFiles, screenshotFiles, downloadFiles, trashFiles, temporaryFiles)
                                .forEach { if (it.removeByPath(toDelete.path)) it.totalSize -= toDelete.size }
                        } catch (e: Exception) {
                        }
                        // Progress moves forward even when a delete throws, so after 4 files it
                        // reaches 1.0 in steps of 0.25. A cancel clears cleaning before it
                        // returns.
                        cleaningProgress += 1f / toDeletes.size
                    }
                    // Sets exactly 1 after the loop, because adding 1/3 three times in Float can
                    // end just below 1.
                    cleaningProgress = 1f
                    cleaning = false
                    // The scan cache is reset whenever something was selected, even if every
                    // delete threw.
                    if(toDeletes.isNotEmpty()) resetScanCache()
                }
            },
            {
                // Failure path: shows the run as finished so the UI leaves its cleaning state.
                cleaningProgress = 1f
                cleaning = false
            }
        )
    }

    /**
     * Fraction from 0 to 1 of the selected files handled so far in deleteSelectedFiles.
     */
    var cleaningProgress: Float by mutableStateOf(0f)
    /**
     * Percentage and name of the entry queryAllFiles examined last.
     */
    var currentFileProgress: Pair<Double, String> by mutableStateOf(Pair(0.0, ""))
    var cleaning: Boolean by mutableStateOf(false)
    /**
     * A plain field, not Compose state. The IO loop in deleteSelectedFiles reads it before each
     * file.
     */
    var cancelled = false


    /**
     * Throws only when delete returns false and the file still exists. A path that is already gone
     * counts as success. File.delete also returns false for a non-empty directory.
     */
    private fun deleteFile(path: String) {
        val fileToDelete = File(path)
        if (!fileToDelete.delete() && fileToDelete.exists()) {
            throw IOException("Could not delete $path")
        }
    }
    /**
     * A null file is rejected. Corrupt images and empty directories are accepted before any
     * pattern is tried. Otherwise every pattern is lowercased, compiled and matched against the
     * whole lowercased absolute path, because Regex.matches needs a full match and not a substring
     * match.
     */
    private fun isIgnored(file: File?): Boolean {
        if (file == null)
            return false
        if (MediaFileFilter.isCorruptImage(file)) {
            return true
        }
        if (file.isDirectory && MediaFileFilter.isEmptyDirectory(file)) {
            return true
        }
        for (pattern in this.ignorePatterns) {
            // Both sides are lowercased with the default locale, so pattern and path are compared
            // without regard to case.
            val currentPath = file.absolutePath.lowercase(Locale.getDefault())
            val pathPattern = Regex(pattern.lowercase(Locale.getDefault()))
            if (pathPattern.matches(currentPath)) {
                return true
            }
        }
        return false
    }

    /**
     * Walks depth-first and returns files and directories. A directory is added before its
     * contents. listFiles returns null for an unreadable directory, which is treated as having no
     * entries. Entries that MediaFileFilter places in the restored folder are skipped entirely.
     */
    private fun collectFilesRecursively(file: File): List<File> {
        val fileList = mutableListOf<File>()
        val files = file.listFiles()

        files?.forEach { currentFile ->
            if (!MediaFileFilter.isInRestoredFolder(currentFile)) {
                // A whitelisted entry is never added as a file. A whitelisted directory is
                // skipped with its contents; any other entry that is not a regular file is only
                // walked into when it is a directory.
                // Plain files that are not whitelisted are collected directly.
                if (isWhitelisted(currentFile) || !currentFile.isFile) {
                    // Each isWhitelisted call reads the preferences again, so this second check
                    // costs another full whitelist load.
                    if (currentFile.isDirectory && !isWhitelisted(currentFile)) {
                        // addToWhitelist returns true only the first time a keyword-named
                        // directory is seen. That call stores the directory, so it is left out of
                        // the list and its contents are not walked.
                        if (!addToWhitelist(currentFile)) {
                            fileList += currentFile
                            fileList += collectFilesRecursively(currentFile)
                        }
                    }
                } else {
                    fileList += currentFile
                }
            }
        }

        return fileList
    }
    /**
     * Copies the stored "whitelist" set into a list, whose order follows the set. Null preferences
     * give an empty list. Entries equal to the literal "[" or "]" are dropped.
     */
    private fun loadWhitelist(preferences: SharedPreferences?): List<String> {
        val whitelist = ArrayList<String>()
        if (preferences != null) {
            whitelist.addAll(preferences.getStringSet("whitelist", setOf())?.toList()?.toMutableList() ?: ArrayList())
        }
        whitelist.remove("[")
        whitelist.remove("]")
        return whitelist
    }

    /**
     * Reads the whitelist on every call, so a path stored by addToWhitelist is seen at the very
     * next check. An entry matches either the full path or just the name, ignoring case, so a
     * stored bare name matches that name in any folder.
     */
    private fun isWhitelisted(file: File): Boolean {
        val whitelist = loadWhitelist(preferences)
        return whitelist.any {
            it.equals(file.absolutePath, ignoreCase = true) ||
                    it.equals(file.name, ignoreCase = true)
        }
    }
    /**
     * Schedules a one-time reminder with id 1111 after 60 * 60 * 1000 ms, which is one hour.
     * resetScanCache cancels the same id.
     */
    private fun scheduleCacheCleanJob(){
        val job = CleanupJobScheduler.getScheduler()
        job.schedule(app, null, Reminder.OneTimeReminder(1111, 60 * 60 * 1000L, TimeUnit.MILLISECONDS))
    }
    /**
     * Undoes saveScanResult by storing a scanned size of 0 and cancelling job 1111.
     */
    private fun resetScanCache(){
        // clear scanned size cache
        PreferenceStore.getInstance()
            .putLong("SIZE_SCANNED_CLEAN_CACHE", 0L)
        // clear scan cache job
        val cleanJob = CleanupJobScheduler.getScheduler()
        cleanJob.cancel(app, 1111)
    }

    /**
     * Stores the current time cut down to the minute by zeroing seconds and milliseconds, so
     * 10:15:42.500 is saved as 10:15:00.000.
     */
    private fun saveCacheClearDate(){
        val cacheClearDate = PreferenceStore.getInstance()
        val date = Calendar.getInstance()
        date.set(Calendar.SECOND, 0)
        date.set(Calendar.MILLISECOND, 0)
        cacheClearDate.putLong("DATE_LAST_CLEAR_CACHE", date.timeInMillis)
    }

    /**
     * Schedules the cleanup job, then stores the size (null becomes 0) and the full current
     * timestamp, which is not rounded the way saveCacheClearDate rounds it.
     */
    private fun saveScanResult(size: Long?){
        scheduleCacheCleanJob()
        PreferenceStore.getInstance().putLong(
            "SIZE_SCANNED_CLEAN_CACHE",
            size ?: 0L
        )

        PreferenceStore.getInstance().putLong(
            "DATE_SCANNED_CLEAN_CACHE", Calendar.getInstance().timeInMillis
        )
    }

    /**
     * Builds fresh accumulators on IO, collects and classifies every entry, and publishes the
     * non-empty categories. Back in the launch context, it saves scan results only if a published
     * snapshot holds items. The third callback marks scanning and logs the totals.
     */
    fun queryAllFiles() {
        Log.d(TAG, "queryAllFile: start")
        launchOnUITryCatch(
            {
                withContext(Dispatchers.IO){
                    val large = ConsumeData(CategoryType.LARGE)

                    val screenshot = ConsumeData(CategoryType.SCREENSHOT)

                    val download = ConsumeData(CategoryType.DOWNLOAD)

                    val trash = ConsumeData(CategoryType.TRASH)

                    val temp = ConsumeData(CategoryType.TEMPORARY)


                    val externalStoragePath = Environment.getExternalStorageDirectory()
                    val results = collectFilesRecursively(externalStoragePath)
                    for (result in results) {
                    }
                    Log.d(TAG, "queryAllFile: results -> " + results.size + " file")
                    // Counts examined entries for the progress percentage. With 200 results, the
                    // 50th entry gives 25.0.
                    var x = 0
                    val total = results.size

                    // Every collected entry is examined, and only those that isIgnored reports
                    // true for become items. The progress percentage divides by the full result
                    // count.
                    results.forEach { file ->
                        if(isIgnored(file))
                        {
                            // Counted for every accepted entry, even one whose extension matches
                            // no list and so produces no item.
                            scannedSize += file.length()
                            // Extension lists are tried in order image, video, audio, document,
                            // and the first match wins.
                            val extensionFile = FileExtensions.getExtension(file.name)
                            var item :ProtectFileItem? = null
                            when {
                                MediaFileFilter.imageExtensions.contains(extensionFile) -> {
                                    item = createImageItem(file)
                                }

                                MediaFileFilter.videoExtensions.contains(extensionFile) -> {
                                    item = createVideoItem(file)
                                }

                                MediaFileFilter.audioExtensions.contains(extensionFile) -> {
                                    // Audio files are built by createGenericItem, which returns
                                    // AudioData.
                                    item = createGenericItem(file)
                                }

                                MediaFileFilter.documentExtensions.contains(extensionFile) -> {
                                    item = createDocumentItem(file)
                                }
                            }
                            // Add the item to the appropriate list based on its path
                            if (item != null) {
                                Log.d(TAG, "queryAllFile: " + item.path)
                                // The prefixes are tested against each folder or file name on the path.
                                val names = item.path.split(File.separatorChar)
                                // Trash is tested before temporary, and both come before the other
                                // checks, so a trashed or temporary item never reaches download,
                                // screenshot or large. In the else branch the three checks are
                                // separate ifs, so a 3 MB PNG under Download/Screenshots is added
                                // to download, screenshot and large, and its size counts in all
                                // three totals.
                                when {
                                    names.any { it.startsWith(".Trash") || it.startsWith(".globalTrash") } -> {
                                        addToCategory(trash, item)
                                    }
                                    names.any { it.startsWith(".thumbnails") || it.startsWith(".DS_Store") || it.startsWith("\"Temp\"") || it.startsWith("\"Temporary\"") || it.startsWith("\"Thumbnails?\"") || it.startsWith("\"Tmp\"") || it.startsWith("\"Twrp\"") } -> {
                                        addToCategory(temp, item)
                                    }
                                    else -> {
                                        if(item.path.contains(downloadDirectory) ||
                                            FileExtensions.getExtension(file.name) == "apk" ||
                                            FileExtensions.getExtension(file.name) == "xapk") {
                                            Log.d(TAG, "queryAllFile: " + item.path)
                                            addToCategory(download, item)
                                        }
                                        if(item.path.contains("Screenshots") && item is PhotoData){
                                            addToCategory(screenshot, item)
                                        }
                                        // The threshold is 1,000,000 bytes: 999,999 is not large
                                        // and 1,000,000 is.
                                        if(item.size>=1_000_000L)
                                        {
                                            addToCategory(large, item)
                                        }
                                    }
                                }
                            }
                        }

                        x++
                        val q = x * 100.0 / total
                        currentFileProgress = Pair(q, file.name)
                    }

                    // Each type list is sorted by size in ascending order, smallest first, and
                    // copied into an ArrayList. A category whose items all have size 0 has a total
                    // of 0 and is not published.
                    if (large.totalSize > 0) {
                        val large_videoList = ArrayList(large.videos.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val large_audioList = ArrayList(large.audios.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val large_photoList = ArrayList(large.photos.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val large_documentList = ArrayList(large.documents.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        largeFiles = ConsumeDataClear(
                            CategoryType.LARGE,
                            large.totalSize,
                            large_audioList,
                            large_videoList,
                            large_photoList,
                            large_documentList,

                        )
                    }

                    if (screenshot.totalSize > 0) {
                        val screen_videoList = ArrayList(screenshot.videos.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val screen_audioList = ArrayList(screenshot.audios.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val screen_photoList = ArrayList(screenshot.photos.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val screen_documentList = ArrayList(screenshot.documents.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        screenshotFiles = ConsumeDataClear(
                            CategoryType.SCREENSHOT,
                            screenshot.totalSize,
                            screen_audioList,
                            screen_videoList,
                            screen_photoList,
                            screen_documentList,

                        )
                    }

                    if(temp.totalSize > 0){
                        val temp_videoList = ArrayList(temp.videos.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val temp_audioList = ArrayList(temp.audios.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val temp_photoList = ArrayList(temp.photos.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val temp_documentList = ArrayList(temp.documents.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        temporaryFiles = ConsumeDataClear(
                            CategoryType.TEMPORARY,
                            temp.totalSize,
                            temp_audioList,
                            temp_videoList,
                            temp_photoList,
                            temp_documentList,

                            )
                    }

                    if (trash.totalSize > 0) {
                        val trash_videoList = ArrayList(trash.videos.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val trash_audioList = ArrayList(trash.audios.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val trash_photoList = ArrayList(trash.photos.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val trash_documentList = ArrayList(trash.documents.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        trashFiles = ConsumeDataClear(
                            CategoryType.TRASH,
                            trash.totalSize,
                            trash_audioList,
                            trash_videoList,
                            trash_photoList,
                            trash_documentList,

                            )
                    }
                    if (download.totalSize > 0 ){
                        val download_videoList = ArrayList(download.videos.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val download_audioList = ArrayList(download.audios.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val download_photoList = ArrayList(download.photos.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        val download_documentList = ArrayList(download.documents.sortedWith { o1, o2 -> compareValues(o1.size, o2.size) })
                        downloadFiles = ConsumeDataClear(
                            CategoryType.DOWNLOAD,
                            download.totalSize,
                            download_audioList,
                            download_videoList,
                            download_photoList,
                            download_documentList,

                            )
                    }

                }


                // Runs after the IO block returns and checks the published snapshots, which can
                // still hold entries from an earlier scan. The saved size adds up all five totals,
                // so an item in three categories is counted three times.
                if (largeFiles.getTotalCount() > 0 || screenshotFiles.getTotalCount() > 0 || downloadFiles.getTotalCount() > 0 || trashFiles.getTotalCount() > 0 || temporaryFiles.getTotalCount()>0) {
                    saveCacheClearDate()
                    ReminderHelper.scheduleReminderNotification(app)
                    saveScanResult(largeFiles.totalSize + screenshotFiles.totalSize + downloadFiles.totalSize + trashFiles.totalSize + temporaryFiles.totalSize)
                }
            },
            {
                // Only logs. Any snapshot assigned before the failure stays in place.
                Log.d(TAG, "queryAllFile: fail " + it.message)
            },
            {
                // Runs after both the success and the failure paths above.
                scanning.value = true
                Log.d(TAG, "queryAllFile: download  path: " + downloadDirectory)
                Log.d(TAG, "queryAllFile: finish size: " + FileFormatUtils.formatSize(scannedSize))
                Log.d(TAG, "queryAllFile: large size: " + FileFormatUtils.formatSize(largeFiles.totalSize))
                Log.d(TAG, "queryAllFile: temporary size: " + FileFormatUtils.formatSize(temporaryFiles.totalSize))
                Log.d(TAG, "queryAllFile: screenshot size: " + FileFormatUtils.formatSize(screenshotFiles.totalSize))
                Log.d(TAG, "queryAllFile: trash size: " + FileFormatUtils.formatSize(trashFiles.totalSize))
                Log.d(TAG, "queryAllFile: download size: " + FileFormatUtils.formatSize(downloadFiles.totalSize))
            }
        )
    }




    /**
     * For a name that contains any skip keyword, stores the lowercased absolute path and returns
     * true. It returns false when no keyword matches or the path is already stored. For example,
     * "/storage/emulated/0/Photos_Backup" holds "backup", so it is stored, and on later scans
     * isWhitelisted matches it first. apply() writes to disk in the background, but the in-memory
     * preferences update at once, so the next loadWhitelist sees the entry.
     */
    private fun addToWhitelist(file: File): Boolean {
        val whitelist = loadWhitelist(preferences).toMutableList()
        for (skipKeyword in skipKeywords) {
            if (file.name.lowercase(Locale.getDefault())
                    .contains(skipKeyword) && !whitelist.contains(
                    file.absolutePath.lowercase(Locale.getDefault())
                )
            ) {
                whitelist.add(file.absolutePath.lowercase(Locale.getDefault()))
                val editor = preferences.edit()
                editor?.putStringSet("whitelist", HashSet(whitelist))?.apply()
                return true
            }
        }
        return false
    }

    /**
     * Built from file metadata only, without reading the file's content. File.length gives 0 for a
     * missing file.
     */
    private fun createGenericItem(file: File): AudioData {
        val itemPath: String = file.path
        val itemLastModified: Long = file.lastModified()
        // The size is kept as a Long, so files of 2^31 bytes or more are handled.
        val itemSize: Long = file.length()
        return AudioData(path = itemPath, lastModified = itemLastModified, size = itemSize)
    }

    /**
     * Uses the same metadata-only construction as the audio items.
     */
    private fun createDocumentItem(file: File): DocumentData {
        val itemPath: String = file.path
        val itemLastModified: Long = file.lastModified()
        // The size is kept as a Long, the same as for audio items.
        val itemSize: Long = file.length()
        return DocumentData(path = itemPath, lastModified = itemLastModified, size = itemSize)
    }
    /**
     * Uses the same metadata-only construction, and the size is a Long.
     */
    private fun createImageItem(file: File): PhotoData {
        val itemPath: String = file.path
        val itemLastModified: Long = file.lastModified()
        val itemSize: Long = file.length()
        return PhotoData(path = itemPath, lastModified = itemLastModified, size = itemSize)
    }

    /**
     * The format is the text after the last dot, so "clip.mp4" gives "mp4". With no dot,
     * lastIndexOf returns -1 and the whole path is used.
     */
    private fun createVideoItem(file: File): VideoFile {
        val extension = file.path.substring(file.path.lastIndexOf(".") + 1)

        val metaRetriver = MediaMetadataRetriever()
        var duration : Long = 0
        try {
            metaRetriver.setDataSource(file.path)
            // The duration is in milliseconds. A missing key makes !! throw, and that failure,
            // like an unreadable file, leaves the duration at 0.
            duration=metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            metaRetriver.release()
        }catch (_:Exception){

        }

        val itemPath: String = file.path
        val itemLastModified: Long = file.lastModified()
        val itemSize: Long = file.length()
        // The raw millisecond value goes to FileFormatUtils.convertDuration, and the result is
        // stored as the item's duration.
        val timeVideo= FileFormatUtils.convertDuration(duration)

        return VideoFile(
            format = extension,
            path = itemPath,
            duration = timeVideo,
            lastModified = itemLastModified,
            size = itemSize
        )
    }

}
