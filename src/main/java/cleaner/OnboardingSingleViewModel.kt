package cleaner

import android.content.Context
import android.content.pm.PackageManager
import com.trustedapp.photo.video.recovery.R
import com.welrozo.melbenex.ui.fragment.clearcache.CleanCacheConfig
import fileutil.FileExtensions
import media.MediaFileFilter
import java.io.File
import java.util.Locale

/**
 * The junk scanner of the clear-cache screens. It walks config.rootDir and sorts junk into the
 * categories the config switches on: generic (thumbnail folders, .nomedia), aggressive (the
 * Android folder, .db), archives, apks, empty folders, undecodable images, and corpses (data
 * folders of apps that are no longer installed). A junk folder counts whole and is not walked
 * into. With autoWhite, folders named like backups are left alone; restore folders always are.
 * scan(clean = true) deletes each junk entry as it is found and returns the bytes freed.
 */
class OnboardingSingleViewModel(private val context: Context, private val config: CleanCacheConfig) {

    enum class Category { GENERIC, AGGRESSIVE, ARCHIVE, APK, EMPTY_DIR, INVALID_MEDIA, CORPSE }

    /** Bytes found (or freed) per category by the last scan. */
    val sizes = linkedMapOf<Category, Long>()

    @Volatile
    private var cancelled = false
    private val whiteKeywords = arrayOf("backup", "copy", "copies", "important", "do_not_edit")
    private val folderPatterns = ArrayList<Pair<Category, Regex>>()
    private val filePatterns = ArrayList<Pair<Category, Regex>>()

    init {
        val res = context.resources
        if (config.generic) addPatterns(Category.GENERIC, res.getStringArray(R.array.generic_filter_folders), res.getStringArray(R.array.generic_filter_files))
        if (config.aggressive) addPatterns(Category.AGGRESSIVE, res.getStringArray(R.array.aggressive_filter_folders), res.getStringArray(R.array.aggressive_filter_files))
        if (config.archive) addPatterns(Category.ARCHIVE, emptyArray(), res.getStringArray(R.array.archive_filter_files))
    }

    private fun addPatterns(category: Category, folders: Array<String>, files: Array<String>) {
        folders.forEach { folderPatterns += category to Regex(MediaFileFilter.getFolderPattern(it).lowercase(Locale.ROOT)) }
        files.forEach { filePatterns += category to Regex(MediaFileFilter.getExtensionPattern(it).lowercase(Locale.ROOT)) }
    }

    /**
     * Walks the root (clean = true also deletes what it finds); onProgress gets the percent of
     * top-level entries done and the folder being walked. Returns the bytes found or freed.
     */
    fun scan(clean: Boolean, onStart: () -> Unit, onProgress: (Float, String) -> Unit): Long? {
        cancelled = false
        sizes.clear()
        onStart()
        val roots = config.rootDir.listFiles().orEmpty()
        roots.forEachIndexed { index, root ->
            if (cancelled) return@forEachIndexed
            walk(root, clean)
            onProgress((index + 1) * 100f / roots.size, root.absolutePath)
        }
        return sizes.values.sum()
    }

    private fun walk(file: File, clean: Boolean) {
        if (cancelled || MediaFileFilter.isInRestoredFolder(file)) return
        if (file.isDirectory && config.autoWhite && whiteKeywords.any { file.name.lowercase(Locale.ROOT).contains(it) }) return
        val category = categoryOf(file)
        if (category == null) {
            if (file.isDirectory) file.listFiles()?.forEach { walk(it, clean) }
            return
        }
        val size = sizeOf(file)
        val counted = if (clean && (!config.doubleChecker || categoryOf(file) == category)) {
            file.deleteRecursively()
            size - sizeOf(file)
        } else if (clean) 0L else size
        sizes[category] = (sizes[category] ?: 0L) + counted
    }

    /** The junk category of a file or folder, or null when it is no junk. */
    fun categoryOf(file: File): Category? {
        val path = file.absolutePath.lowercase(Locale.ROOT)
        if (file.isDirectory) {
            if (config.emptyDir && MediaFileFilter.isEmptyDirectory(file)) return Category.EMPTY_DIR
            if (config.corpse && isCorpse(file)) return Category.CORPSE
            return folderPatterns.firstOrNull { it.second.matches(path) }?.first
        }
        if (!file.exists()) return null
        if (config.apk && FileExtensions.getExtension(file.name) == "apk") return Category.APK
        if (config.invalidMedia && MediaFileFilter.isCorruptImage(file)) return Category.INVALID_MEDIA
        return filePatterns.firstOrNull { it.second.matches(path) }?.first
    }

    /** A folder in Android/data or Android/obb named after a package that is not installed. */
    private fun isCorpse(dir: File): Boolean {
        val parent = dir.parentFile ?: return false
        if (parent.name != "data" && parent.name != "obb") return false
        if (parent.parentFile?.absolutePath != File(config.rootDir, "Android").absolutePath) return false
        return try {
            context.packageManager.getPackageInfo(dir.name, 0)
            false
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
    }

    private fun sizeOf(file: File): Long =
        if (!file.exists()) 0L else file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    fun cancel() {
        cancelled = true
    }

    fun release() = cancel()
}
