/*
 * Lists the four recoverable file kinds. Each kind ties together an icon and title resource, a
 * hidden source folder path, MIME type patterns, the folder name for restored files, and the class
 * that models such a file. fromFolder maps a stored folder path back to its kind.
 */
package recovery

import app.files.AudioData
import app.files.DocumentData
import app.files.PhotoData
import app.files.VideoFile
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.trustedapp.photo.video.recovery.R

enum class RecoveryFolder(
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val titleRes: Int,
    val folder: String,
    val extensions: Array<String>,
    val restoredFolderName: String,
    val fileClass: Class<*>,
) {
    DOCUMENT(
        R.drawable.large_files_icon,
        R.string.document,
        "/.protectedDocuments",
        arrayOf("application/*"),
        "RestoredDocuments",
        DocumentData::class.java
    ),
    VIDEO(
        R.drawable.ic_recover_video,
        R.string.videos,
        "/.protectedVideos",
        arrayOf("video/*"),
        "RestoredVideos",
        VideoFile::class.java
    ),
    PHOTO(
        R.drawable.ic_recover_photo,
        R.string.photos,
        "/.protectedPhotos",
        arrayOf("image/*"),
        "RestoredPhotos",
        PhotoData::class.java
    ),
    AUDIO(
        R.drawable.ic_recover_audio,
        R.string.audios,
        "/.protectedAudios",
        arrayOf("audio/*"),
        "RestoredAudios",
        AudioData::class.java
    );

    companion object {
        fun fromFolder(folder: String): RecoveryFolder {
            // The match is exact and case-sensitive: "/.protectedVideos" gives VIDEO, while
            // "/.protectedvideos" or any unknown path falls back to DOCUMENT instead of failing.
            return entries.firstOrNull { it.folder == folder } ?: DOCUMENT
        }
    }
}
