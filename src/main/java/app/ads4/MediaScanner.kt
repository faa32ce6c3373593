/*
 * Tells the Android media store about changed files and opens media in other screens. Constructing
 * an instance starts an asynchronous connection, then the callbacks run in order:
 * onMediaScannerConnected scans the one file, and onScanCompleted disconnects, so each instance
 * serves a single scan. The companion functions need no instance: deleteFile removes a file and
 * then scans its path, and the open functions start an activity for a video path or for an audio
 * file shared through a FileProvider URI.
 */
package app.ads4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Tells the media store about a file: constructing one connects a MediaScannerConnection and scans
 * the file; the companion deletes, scans and opens files.
 */
open class MediaScanner(context: Context, private val file: File) : MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * The application context is used so a long-lived connection does not keep an Activity passed
     * in as context.
     */
    private val connection = MediaScannerConnection(context.applicationContext, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(file.absolutePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
    }

    companion object {
        /** Scans path so the media store adds, updates or (when the file is gone) drops it. */
        @JvmStatic
        fun scanFile(context: Context, path: String) {
            MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
        }

        /** Deletes the file and tells the media store; returns whether it was deleted. */
        @JvmStatic
        fun deleteFile(context: Context, path: String): Boolean {
            val deleted = File(path).delete()
            // The scan runs even when delete() failed, and its result is not awaited, so the
            // returned value reflects delete() alone.
            scanFile(context, path)
            return deleted
        }

        @JvmStatic
        fun openVideo(path: String, activity: Activity) {
            // VideoViewerActivity plays the "data" path.
            val intent = Intent().setClassName(activity, "com.welrozo.melbenex.ui.activity.VideoViewerActivity")
            activity.startActivity(intent.putExtra("data", path))
        }

        @JvmStatic
        fun openAudio(file: File, activity: Activity) {
            // The authority is the package name plus ".provider", so it must match a FileProvider
            // declared with that authority, or getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "audio/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        }
    }
}

/** The names CopyAudioTask and CleanerViewModel use for the same scanner. */
class MediaFileScanner(context: Context, file: File) : MediaScanner(context, file)

typealias FileMediaScanner = MediaScanner
