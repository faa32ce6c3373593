/*
 * Reads a media file's duration with MediaMetadataRetriever and flags package extensions. init
 * stores the application context, which getDuration then prefers over its own context argument.
 */
package app.media

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

/** Media facts the vault needs: play length of a video or audio file, and which files no viewer opens. */
object FileTypeChecker {
    private var appContext: Context? = null

    /** Android packages: no viewer app opens them. */
    private val unsupportedExtensions = setOf("apk", "xapk")

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Play length in ms, 0 when the file has none or can't be read. */
    fun getDuration(file: File, context: Context): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            // Before init runs, the caller's context is used. Any failure in these two calls, such
            // as an unreadable file, returns 0.
            retriever.setDataSource(appContext ?: context, Uri.fromFile(file))
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            // release is wrapped so that a failure there cannot replace the value already being
            // returned.
            runCatching { retriever.release() }
        }
    }

    /**
     * The check is case-insensitive, so "APK" and "apk" both count as unsupported.
     */
    fun isUnsupported(extension: String): Boolean = extension.lowercase() in unsupportedExtensions
}
