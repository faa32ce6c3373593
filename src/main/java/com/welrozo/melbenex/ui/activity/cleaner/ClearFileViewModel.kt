/*
 * Scans external storage for files that match cleaning filters, sorts them into large, screenshot,
 * download, trash and temporary groups, and deletes the entries a user selects. The constructor
 * builds regex exclusion patterns from string resources. queryAllFiles then walks the tree with
 * listFilesRecursively, which reads and grows a whitelist kept in shared preferences, and wraps
 * each file that passes isExcluded into an entry type chosen by extension. Those entries collect
 * in GroupBuilder objects and are then published as FileGroup Compose state, while scan totals and
 * a reminder are persisted through AppPrefs and ReminderManager. applyConsumeType loads one group
 * into the shared FileSelection, which deleteSelectedFiles then reads to decide which paths to
 * remove.
 */
package com.welrozo.melbenex.ui.activity.cleaner

import base.BaseViewModel
import util.AppPrefs
import util.StorageUtils
import android.content.SharedPreferences
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Log
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import filter.FileFilters
import com.welrozo.melbenex.App
import com.trustedapp.photo.video.recovery.R
import ie.a_2
import reminder.CleanCounter
import reminder.ReminderSchedule
import scheduler.ReminderManager
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import selection.FileSelection
import model.CacheFile
import model.FileEntry
import model.FileGroup
import model.GroupBuilder
import model.GroupKind
import model.ImageFile
import model.MediaFile
import model.MediaType
import model.OtherFile
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Keeps scan and clean results in Compose state holders, so UI that reads the getters recomposes
 * when a scan or deletion updates them; the five group states start as empty FileGroups of their
 * own kind.
 */
class ClearFileViewModel(private val app: App) : BaseViewModel() {
    /**
     * Holds the "whitelist" string set; loadWhitelist reads it and addToWhitelistIfProtected
     * writes it back, both through this same instance.
     */
    private var preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val totalSize = mutableLongStateOf(0L)
    private val scannedSize = mutableLongStateOf(0L)
    /**
     * Written once in init as scannedSize times 100 over totalSize, so a scanned 250 over a total
     * of 1000 stores 25.0.
     */
    private val cleanProgress = mutableFloatStateOf(0F)
    private val largeGroup = mutableStateOf(FileGroup(GroupKind.LARGE))
    private val screenshotGroup = mutableStateOf(FileGroup(GroupKind.SCREENSHOT))
    private val downloadGroup = mutableStateOf(FileGroup(GroupKind.DOWNLOAD))
    private val trashGroup = mutableStateOf(FileGroup(GroupKind.TRASH))
    private val temporaryGroup = mutableStateOf(FileGroup(GroupKind.TEMPORARY))
    /**
     * The shown code never reassigns this; applyConsumeType resets its contents and getSelection
     * hands out this same object.
     */
    private var selection = FileSelection()
    /**
     * Matched with contains against each entry path, so any path that includes this directory
     * string counts as a download.
     */
    private val downloadPath = StorageUtils.externalDir(Environment.DIRECTORY_DOWNLOADS)
    /**
     * Rebuilt by applyFilterSettings and read by isExcluded; the copy-on-write list lets
     * isExcluded iterate a snapshot even if the list is cleared and refilled at the same time.
     */
    private val excludePatterns = CopyOnWriteArrayList<String>()

    // Directories whose names contain one of these words are added to the whitelist
    private val protectedNames = arrayOf(
        "backup", "copy", "copies", "important", "do_not_edit"
    )
    /**
     * The shown code only sets this to true, in the onFinally of queryAllFiles, so it signals that
     * a scan has ended, whether it succeeded or failed.
     */
    private var queryFinished = MutableStateFlow(false)
    /**
     * Percent done, from 0.0 to 100.0, paired with the name of the entry just processed.
     */
    private val scanProgress = mutableStateOf(Pair(0.0, ""))
    /**
     * Sum of the lengths of every entry that passes isExcluded, including files whose extension
     * fits no entry type and so land in no group; the shown code adds to it and never resets it.
     */
    private val foundSize = mutableLongStateOf(0L)
    /**
     * Deletion progress as a fraction from 0 to 1, unlike scanProgress, which is a percentage.
     */
    private val progress = mutableStateOf(0f)
    private val cleaning = mutableStateOf(false)

    /**
     * The exclusion patterns must exist before queryAllFiles calls isExcluded; here every filter
     * family is switched on.
     */
    init {
        launchSafely({
            withContext(Dispatchers.IO) {
                applyFilterSettings(true, true, true, true)
                setTotalSize(StorageUtils.nowMillis())
                setScannedSize((getTotalSize() - StorageUtils.elapsedStart()) + StorageUtils.elapsedEnd())
                // Derived from the two values set just above, e.g. a scanned size of 250 and a
                // total of 1000 give 25.0.
                setCleanProgress(getScannedSize() * 100F / getTotalSize())
            }
        })
    }

    /**
     * One of four wrappers that copy path, modification time and length; queryAllFiles picks which
     * one from the extension set that matches first.
     */
    private fun createOtherFile(file: File): OtherFile {
        return OtherFile(
            path = file.path, lastModified = file.lastModified(), size = file.length()
        )
    }

    private fun createImageFile(file: File): ImageFile {
        return ImageFile(
            path = file.path, lastModified = file.lastModified(), size = file.length()
        )
    }

    /**
     * The extension is everything after the last dot, e.g. "/sdcard/a.mp4" gives "mp4"; with no
     * dot, lastIndexOf returns -1, so the whole path is used.
     */
    private fun createMediaFile(file: File): MediaFile {
        val extension = file.path.substring(file.path.lastIndexOf(".") + 1)
        val retriever = MediaMetadataRetriever()
        var duration = 0L
        try {
            retriever.setDataSource(file.path)
            // The !! turns a missing duration key into an exception, which the empty catch
            // swallows together with any setDataSource failure, leaving the duration at 0 before
            // it is formatted.
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            retriever.release()
        } catch (e: Exception) {
        }
        return MediaFile(
            extension = extension,
            duration = StorageUtils.formatDuration(duration),
            path = file.path,
            lastModified = file.lastModified(),
            size = file.length()
        )
    }

    /**
     * The Boolean result of delete is dropped, so deleteSelectedFiles advances progress whether or
     * not the file was removed.
     */
    private fun deleteFile(path: String) {
        val file = File(path)
        file.delete()

    }

    /**
     * A null file is never excluded. The FileFilters checks run first; then each pattern is
     * compiled and must match the whole lowercased absolute path, not just part of it, with
     * pattern and path lowercased in the same locale.
     */
    private fun isExcluded(file: File?): Boolean {
        if (file == null) return false
        if (FileFilters.isExcludedFile(file)) return true
        if (file.isDirectory && FileFilters.isExcludedDirectory(file)) return true

        return excludePatterns.any { pattern ->
            Regex(pattern.lowercase(Locale.getDefault())).matches(file.absolutePath.lowercase(Locale.getDefault()))
        }
    }

    /**
     * Depth-first walk that returns directories and files in one flat list, each directory listed
     * before its contents. A root that cannot be listed makes listFiles return null, giving an
     * empty result.
     */
    private fun listFilesRecursively(root: File): List<File> {
        val result = mutableListOf<File>()
        root.listFiles()?.forEach { file ->
            if (FileFilters.isIgnored(file)) return@forEach

            when {
                // The whitelist keeps out only plain files; a whitelisted directory falls through
                // to the next branch and is still walked.
                !matchesWhitelist(file) && file.isFile -> result.add(file)
                file.isDirectory -> {
                    // A directory whose name holds a protected word is stored in the whitelist
                    // before the recursive call, so matchesWhitelist already skips its files; the
                    // directory entry itself is left out only on the walk that first stores it.
                    if (!addToWhitelistIfProtected(file)) {
                        result.add(file)
                    }
                    result.addAll(listFilesRecursively(file))
                }
            }
        }
        return result
    }

    /**
     * Reads the stored set fresh on each call, so entries written by addToWhitelistIfProtected
     * earlier in the same walk take effect at once. A null preferences gives an empty list, and
     * entries that are exactly "[" or "]" are dropped.
     */
    private fun loadWhitelist(preferences: SharedPreferences?): List<String> {
        val keywords = mutableListOf<String>()
        preferences?.getStringSet("whitelist", emptySet())?.toList()?.let {
            keywords.addAll(it)
        }
        keywords.remove("[")
        keywords.remove("]")
        return keywords
    }

    /**
     * Runs once per walked entry and rereads the preference set each time. Example: a stored
     * "/storage/emulated/0/dcim" matches "/storage/emulated/0/DCIM/a.jpg" through the
     * slash-suffixed prefix test, but not "/storage/emulated/0/DCIMold".
     */
    private fun matchesWhitelist(file: File): Boolean {
        val keywords = loadWhitelist(preferences)
        // A file matches when its path is a stored path or lies under one, or when its name equals
        // a stored entry.
        return keywords.any { keyword ->
            keyword.isNotEmpty() && (file.absolutePath.equals(keyword, ignoreCase = true) ||
                    file.absolutePath.startsWith(keyword.trimEnd('/') + "/", ignoreCase = true) ||
                    file.name.equals(keyword, ignoreCase = true))
        }
    }

    /**
     * Requests reminder id 1111 with a delay of 3600 * 1000 milliseconds, one hour;
     * resetCleanStats cancels this same id.
     */
    private fun scheduleCleanReminder() {
        ReminderManager.instance().schedule(app, null, ReminderSchedule.ReminderRequest(
            1111, 3600 * 1000L, TimeUnit.MILLISECONDS
        ))
    }

    /**
     * Reverses saveScanResult after a deletion by zeroing the stored scanned size and cancelling
     * reminder 1111.
     */
    private fun resetCleanStats() {
        AppPrefs.instance().putLong("SIZE_SCANNED_CLEAN_CACHE", 0)
        ReminderManager.instance().cancel(app, 1111)
    }

    /**
     * Stores the current time with seconds and milliseconds zeroed, e.g. 10:15:42.500 is saved as
     * 10:15:00.000.
     */
    private fun saveLastCleanDate() {
        AppPrefs.instance().putLong("DATE_LAST_CLEAR_CACHE", Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis)
    }

    /**
     * A null total is stored as 0; unlike saveLastCleanDate, this timestamp keeps its seconds and
     * milliseconds.
     */
    private fun saveScanResult(totalSize: Long?) {
        scheduleCleanReminder()
        AppPrefs.instance().putLong("SIZE_SCANNED_CLEAN_CACHE", totalSize ?: 0)
        AppPrefs.instance().putLong("DATE_SCANNED_CLEAN_CACHE", Calendar.getInstance().timeInMillis)
    }

    /**
     * Each flag adds string-array resources: unusual files adds archive file names, generic and
     * aggressive each add folder and file names, and unusual hidden adds a single ".apk" suffix
     * pattern.
     */
    private fun applyFilterSettings(
        isGenericOn: Boolean,
        isAggressiveOn: Boolean,
        isUnusualHiddenOn: Boolean,
        isUnusualFilesOn: Boolean
    ) {
        val folderPathNames = mutableListOf<String>()
        val fileNames = mutableListOf<String>()
        val resources = app.resources

        if (isUnusualFilesOn) fileNames.addAll(resources.getStringArray(R.array.archive_filter_files).toList())
        if (isGenericOn) {
            folderPathNames.addAll(resources.getStringArray(R.array.generic_filter_folders).toList())
            fileNames.addAll(resources.getStringArray(R.array.generic_filter_files).toList())
        }
        if (isAggressiveOn) {
            folderPathNames.addAll(resources.getStringArray(R.array.aggressive_filter_folders).toList())
            fileNames.addAll(resources.getStringArray(R.array.aggressive_filter_files).toList())
        }

        // Clearing first makes a repeated call replace the patterns rather than pile them up.
        excludePatterns.clear()
        // Folder names become prefix patterns and file names become suffix patterns, both built by
        // FileFilters.
        folderPathNames.forEach { excludePatterns.add(FileFilters.prefixPattern(it)) }
        fileNames.forEach { excludePatterns.add(FileFilters.suffixPattern(it)) }
        if (isUnusualHiddenOn) excludePatterns.add(FileFilters.suffixPattern(".apk"))
    }

    /**
     * The group size grows by every entry passed in; the when then files the entry into the list
     * for its concrete type.
     */
    private fun addItemToGroup(group: GroupBuilder, item: FileEntry) {
        group.size += item.size
        when (item) {
            is ImageFile -> group.imageFiles.add(item)
            is CacheFile -> group.cacheFiles.add(item)
            is MediaFile -> group.mediaFiles.add(item)
            is OtherFile -> group.otherFiles.add(item)
        }
    }

    /**
     * Returns true only when this call newly stores the directory; a directory already stored, or
     * one without a protected word, gives false. Example: "My_Backup" contains "backup", so its
     * lowercased path is saved, and on later scans the method returns false for it.
     */
    private fun addToWhitelistIfProtected(dir: File): Boolean {
        val whitelist = loadWhitelist(preferences).toMutableList()
        for (name in protectedNames) {
            if (dir.name.lowercase(Locale.getDefault()).contains(name) &&
                !whitelist.contains(dir.absolutePath.lowercase(Locale.getDefault()))
            ) {
                whitelist.add(dir.absolutePath.lowercase(Locale.getDefault()))
                // Writes a new HashSet rather than changing the set returned by getStringSet;
                // apply saves it in the background.
                preferences.edit()?.putStringSet("whitelist", HashSet(whitelist))?.apply()
                return true
            }
        }
        return false
    }

    private fun createCacheFile(file: File): CacheFile {
        return CacheFile(
            path = file.path, lastModified = file.lastModified(), size = file.length()
        )
    }

    /**
     * Does the walk and grouping on the IO dispatcher, then publishes the groups and persists the
     * stats; onFinally runs after success or failure alike.
     */
    fun queryAllFiles() {
        Log.d(tag, "queryAllFile: start")
        launchSafely({
            withContext(Dispatchers.IO) {
                val groupLarge = GroupBuilder(GroupKind.LARGE)
                val groupTrash = GroupBuilder(GroupKind.TRASH)
                val groupTemporary = GroupBuilder(GroupKind.TEMPORARY)
                val groupDownload = GroupBuilder(GroupKind.DOWNLOAD)
                val groupScreenshot = GroupBuilder(GroupKind.SCREENSHOT)

                val allFiles = listFilesRecursively(Environment.getExternalStorageDirectory())
                allFiles.forEach {
                    Log.d(tag, it.absolutePath)
                }
                Log.d(tag, "queryAllFile: results -> ${allFiles.size} file")
                val totalFiles = allFiles.size
                // Every entry is classified, and progress is divided by the full count, so the bar
                // reaches 100 percent on the last one.
                allFiles.forEachIndexed { index, file ->
                    // Only files matching the cleaning filters are classified
                    if (isExcluded(file)) {
                        setFoundSize(getFoundSize() + file.length())
                        // The value from a_2.b is tested against the FileFilters sets in the order
                        // image, media, cache, other; the first hit picks the wrapper, and no hit
                        // leaves the file out of every group, although foundSize has already
                        // counted it.
                        val ext = a_2.b(file.name)
                        val enrichedFile: FileEntry? = when {
                            ext in FileFilters.imageExtensions() -> createImageFile(file)
                            ext in FileFilters.mediaExtensions() -> createMediaFile(file)
                            ext in FileFilters.cacheExtensions() -> createCacheFile(file)
                            ext in FileFilters.otherExtensions() -> createOtherFile(file)
                            else -> null
                        }

                        if (enrichedFile != null) {
                            // The trash and temporary checks come first and exclude each other;
                            // the else branch can put one entry into download, screenshot and
                            // large at once. For example, a 2,000,000-byte image whose path holds
                            // both downloadPath and "Screenshots" joins all three.
                            when {
                                enrichedFile.path.endsWith(".Trash") || enrichedFile.path.endsWith(".globalTrash") -> addItemToGroup(
                                    groupTrash, enrichedFile)
                                enrichedFile.path.endsWith(".thumbnails") || enrichedFile.path.endsWith(".DS_Store")
                                        || enrichedFile.path.endsWith("\"Temp\"") || enrichedFile.path.endsWith("\"Temporary\"") || enrichedFile.path.endsWith("\"Thumbnails?\"")
                                        || enrichedFile.path.endsWith("\"Tmp\"") || enrichedFile.path.endsWith("\"Twrp\"")
                                -> addItemToGroup(groupTemporary, enrichedFile)
                                else -> {
                                    if (enrichedFile.path.contains(downloadPath) || a_2.b(file.name) == "apk" || a_2.b(file.name) == "xapk")
                                        addItemToGroup(groupDownload, enrichedFile)
                                    if (enrichedFile.path.contains("Screenshots") && enrichedFile is ImageFile) addItemToGroup(groupScreenshot, enrichedFile)
                                    // The threshold is inclusive, so a file of exactly 1,000,000
                                    // bytes counts as large.
                                    if (enrichedFile.size >= 1000_000L) addItemToGroup(groupLarge, enrichedFile)
                                }
                            }
                        }
                    }
                    // Example: with 4 entries, the third reports 75.0; an empty walk skips the
                    // loop and leaves scanProgress unchanged.
                    val progress = (index + 1) * 100.0 / totalFiles
                    scanProgress.value = Pair(progress, file.name)

                }

                // Every group state is replaced, so an empty scan clears the previous group value.
                largeGroup.value = if (groupLarge.size == 0L) FileGroup(GroupKind.LARGE) else FileGroup(
                    kind = GroupKind.LARGE,
                    size = groupLarge.size,
                    caches = groupLarge.cacheFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    medias = groupLarge.mediaFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    images = groupLarge.imageFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    others = groupLarge.otherFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList()
                )
                // Each list is sorted by size, smallest first; a builder whose size is 0 yields a
                // fresh empty FileGroup of the same kind.
                screenshotGroup.value = if (groupScreenshot.size == 0L) FileGroup(GroupKind.SCREENSHOT) else FileGroup(
                    kind = GroupKind.SCREENSHOT,
                    size = groupScreenshot.size,
                    caches = groupScreenshot.cacheFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    medias = groupScreenshot.mediaFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    images = groupScreenshot.imageFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    others = groupScreenshot.otherFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList()
                )
                temporaryGroup.value = if (groupTemporary.size == 0L) FileGroup(GroupKind.TEMPORARY) else FileGroup(
                    kind = GroupKind.TEMPORARY,
                    size = groupTemporary.size,
                    caches = groupTemporary.cacheFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    medias = groupTemporary.mediaFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    images = groupTemporary.imageFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    others = groupTemporary.otherFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList()
                )
                trashGroup.value = if (groupTrash.size == 0L) FileGroup(GroupKind.TRASH) else FileGroup(
                    kind = GroupKind.TRASH,
                    size = groupTrash.size,
                    caches = groupTrash.cacheFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    medias = groupTrash.mediaFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    images = groupTrash.imageFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    others = groupTrash.otherFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList()
                )
                downloadGroup.value = if (groupDownload.size == 0L) FileGroup(GroupKind.DOWNLOAD) else FileGroup(
                    kind = GroupKind.DOWNLOAD,
                    size = groupDownload.size,
                    caches = groupDownload.cacheFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    medias = groupDownload.mediaFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    images = groupDownload.imageFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList(),
                    others = groupDownload.otherFiles.sortedWith { a, b -> compareValues(a.size, b.size) }.toImmutableList()
                )
            }
            // Runs after withContext returns and only when some group holds a file; it stores the
            // clean date, the counter and the summed size of the five groups, where an entry
            // placed in several groups is counted once per group.
            if (largeGroup.value.fileCount > 0 || screenshotGroup.value.fileCount > 0 || downloadGroup.value.fileCount > 0 ||
                trashGroup.value.fileCount > 0 || temporaryGroup.value.fileCount > 0
            ) {
                saveLastCleanDate()
                CleanCounter.update(app)
                saveScanResult(largeGroup.value.size + screenshotGroup.value.size + downloadGroup.value.size + trashGroup.value.size + temporaryGroup.value.size)
            }
        }, onError = {
            Log.d(tag, "queryAllFile: fail ${it.message}")
        }, onFinally = {
            queryFinished.value = true
            Log.d(tag, "queryAllFile: finish size: ${StorageUtils.formatSize(getFoundSize())}")
            Log.d(tag, "queryAllFile: large size: ${StorageUtils.formatSize(largeGroup.value.size)}")
            Log.d(tag, "queryAllFile: temporary size: ${StorageUtils.formatSize(temporaryGroup.value.size)}")
            Log.d(tag, "queryAllFile: screenshot size: ${StorageUtils.formatSize(screenshotGroup.value.size)}")
            Log.d(tag, "queryAllFile: trash size: ${StorageUtils.formatSize(trashGroup.value.size)}")
            Log.d(tag, "queryAllFile: download size: ${StorageUtils.formatSize(downloadGroup.value.size)}")
        })
    }

    /**
     * Clears the previous selection, then loads the current value of one group. Only SCREENSHOT
     * sets a media type, PHOTO; the others leave it null, so deleteSelectedFiles takes
     * selection.all(). A later scan replaces the group state but not what was loaded here.
     */
    fun applyConsumeType(consumeType: GroupKind) {
        selection.reset()
        selection.setGroupKind(consumeType)
        when (consumeType) {
            GroupKind.LARGE -> {
                selection.setMediaType(null)
                selection.setGroup(largeGroup.value)
            }

            GroupKind.SCREENSHOT -> {
                selection.setMediaType(MediaType.PHOTO)
                selection.setGroup(screenshotGroup.value)
            }

            GroupKind.DOWNLOAD -> {
                selection.setMediaType(null)
                selection.setGroup(downloadGroup.value)
            }

            GroupKind.TEMPORARY -> {
                selection.setMediaType(null)
                selection.setGroup(temporaryGroup.value)
            }

            GroupKind.TRASH -> {
                selection.setMediaType(null)
                selection.setGroup(trashGroup.value)
            }

            else -> {}
        }
    }

    /**
     * Resets progress and raises the cleaning flag before any deletion, so observers see the
     * start; if the coroutine fails, onError sets progress to 1 and clears the flag.
     */
    fun deleteSelectedFiles() {
        launchSafely({
            withContext(Dispatchers.IO) {
                setProgress(0f)
                setCleaning(true)
                // The media type chosen in applyConsumeType decides which list is read, and only
                // entries whose isSelected is true contribute paths.
                val totalPaths = when (selection.getMediaType()) {
                    MediaType.VIDEO -> selection.videos()
                    MediaType.PHOTO -> selection.photos()
                    MediaType.AUDIO -> selection.audios()
                    MediaType.FILES -> selection.files()
                    else -> selection.all()
                }.filter { it.isSelected() } .map { it.file().path }
                totalPaths.forEach {
                    // A delete that throws is swallowed, so one failure does not stop the
                    // remaining paths.
                    try {
                        deleteFile(it)
                    } catch (e: Exception) {
                    }
                    // Each path adds 1/n, e.g. with 4 paths progress steps by 0.25.
                    setProgress(getProgress() + 1f / totalPaths.size)
                }
                // Sets exactly 1 to absorb float rounding and to cover an empty list, where the
                // loop never runs.
                setProgress(1f)
                setCleaning(false)
                // The stored stats and the reminder are reset only when there was something to
                // delete.
                if (totalPaths.isNotEmpty()) {
                    resetCleanStats()
                }
            }
        }, onError = {
            setProgress(1f)
            setCleaning(false)
        })
    }

    fun getProgress(): Float {
        return progress.value
    }

    fun setProgress(progress: Float) {
        this.progress.value = progress
    }

    fun isCleaning(): Boolean {
        return cleaning.value
    }

    fun setCleaning(cleaning: Boolean) {
        this.cleaning.value = cleaning
    }

    fun getDownloadGroup(): FileGroup {
        return downloadGroup.value
    }

    fun setDownloadGroup(downloadGroup: FileGroup) {
        this.downloadGroup.value = downloadGroup
    }

    fun getScannedSize(): Long {
        return scannedSize.longValue
    }

    fun setScannedSize(scannedSize: Long) {
        this.scannedSize.longValue = scannedSize
    }

    fun getFoundSize(): Long {
        return foundSize.longValue
    }

    fun setFoundSize(foundSize: Long) {
        this.foundSize.longValue = foundSize
    }

    fun getLargeGroup(): FileGroup {
        return largeGroup.value
    }

    fun setLargeGroup(largeGroup: FileGroup) {
        this.largeGroup.value = largeGroup
    }

    fun getScanProgress(): Pair<Double, String> {
        return scanProgress.value
    }

    fun setScanProgress(scanProgress: Pair<Double, String>) {
        this.scanProgress.value = scanProgress
    }

    fun getScreenshotGroup(): FileGroup {
        return screenshotGroup.value
    }

    fun setScreenshotGroup(screenshotGroup: FileGroup) {
        this.screenshotGroup.value = screenshotGroup
    }

    /**
     * Returns the live object, so changes a caller makes to it are what deleteSelectedFiles reads.
     */
    fun getSelection(): FileSelection {
        return selection
    }

    fun getTemporaryGroup(): FileGroup {
        return temporaryGroup.value
    }

    fun setTemporaryGroup(temporaryGroup: FileGroup) {
        this.temporaryGroup.value = temporaryGroup
    }

    fun getTotalSize(): Long {
        return totalSize.longValue
    }

    fun setTotalSize(totalSize: Long) {
        this.totalSize.longValue = totalSize
    }

    fun getTrashGroup(): FileGroup {
        return trashGroup.value
    }

    fun setTrashGroup(trashGroup: FileGroup) {
        this.trashGroup.value = trashGroup
    }

    /**
     * Exposes the mutable flow itself, so a caller can observe it and can also write it.
     */
    fun getQueryState(): MutableStateFlow<Boolean> = queryFinished

    /**
     * In this class only init calls this setter, and no method reads the value back.
     */
    fun setCleanProgress(progress: Float) {
        this.cleanProgress.floatValue = progress
    }
}
