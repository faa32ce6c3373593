/*
 * Classifies media files. It holds extension lists per media type, detects whether a path lies
 * under one of the app's restored-file folders, flags JPG and PNG files that fail to decode, and
 * builds regex strings for matching extensions and folder names. The extension lists are public
 * and mutable, so callers can change them.
 */
package media

import storage.StoragePaths
import java.io.File

object MediaFileFilter {

    val imageExtensions = mutableListOf(
        "jpg","jpeg","png","gif","tiff","eps","heif","heic","webp","bmp","avif")
    val videoExtensions = mutableListOf("3gp", "mp4", "mkv", "flv", "ts", "webm")
    val audioExtensions = mutableListOf(
        "mp3", "aac", "amr", "m4a", "ogg", "wav", "flac", "3gp", "amr", "mid",
        "xmf", "mxmf", "rtttl", "rtx", "ota", "imy"
    )
    val documentExtensions = mutableListOf(
        "txt",
        "ppt",
        "pptx",
        "pptm",
        "xls",
        "xlsx",
        "xlsm",
        "pdf",
        "doc",
        "docx",
        "docm",
        "zip",
        "vvc",
        "apk",
        "xapk",
        "apkm",
        "apk",
        "html",
        "csv",
        "odt",
        "rtf",
        "xml",
        "apks"
    )

    // Folders that hold the app's own restored files.
    private val restoredFolderNames = listOf(
        StoragePaths.folderPath("RestoredPhotos"),
        StoragePaths.folderPath("RestoredVideos"),
        StoragePaths.folderPath("RestoredAudios"),
        StoragePaths.folderPath("RestoredDocuments"),
    )

    /**
     * This is a plain substring test against each restored folder path, so any path that contains
     * one of them matches, including files nested inside it.
     */
    private fun String.matchesRestoredFolder(): Boolean {
        for (name in restoredFolderNames) {
            if (this.contains(name)) return true
        }
        return false
    }

    /** True if the file can be decoded into a bitmap. */
    private fun isDecodable(file: File): Boolean {
        return android.graphics.BitmapFactory.decodeFile(file.absolutePath) != null
    }

    /**
     * For a directory: true if any entry of its parent folder is one of the restored folders.
     * For a file: true if its path contains one of them.
     */
    fun isInRestoredFolder(file: File): Boolean {
        return if (file.isDirectory) {
            val parent = file.parentFile?.listFiles() ?: return false
            parent.any { it.absolutePath.matchesRestoredFolder() }
        } else {
            file.absolutePath.matchesRestoredFolder()
        }
    }


    fun isCorruptImage(file: File?): Boolean {
        if (file == null) return false
        // Only jpg and png, compared case-insensitively, are decoded. Every other extension, jpeg
        // included, returns false without reading the file.
        return when (file.extension.lowercase()) {
            "jpg" -> {
                if (!isDecodable(file)) {
                    true
                } else {
                    false
                }
            }

            "png" -> {
                if (!isDecodable(file)) {
                    true
                } else {
                    false
                }
            }

            else -> false

        }

    }

    fun getExtensionPattern(file: String): String {
        // Dots in the argument are escaped, so ".mp4" yields .+\.mp4$, which also needs at least
        // one character before the suffix.
        return ".+${file.replace(".", "\\.")}$"
    }

    fun isEmptyDirectory(directory: File): Boolean {
        // list() is null when the path is not a readable directory, and that case yields false.
        if (directory.list()?.isEmpty() == true) {
            return true
        }
        return false
    }

    fun getFolderPattern(folder: String): String {
        // This matches the name as a whole path segment with a slash or backslash on either side,
        // or the end of the string after it. For example, "DCIM" matches "/sdcard/DCIM/a.jpg" but
        // not "/sdcard/DCIM2".
        return ".*(\\\\|/)$folder(\\\\|/|$).*"
    }
}
