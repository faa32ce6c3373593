/*
 * Scans external storage on a background thread for files of one kind and collects them by parent
 * folder. It then publishes album lists into static fields. doInBackground walks each top-level
 * entry through walk, which fills folders, and reports progress that onProgressUpdate hands to the
 * listener. onPostExecute then runs on the main thread, after the walk has ended, turns folders
 * into album items of the matching type and calls onScanFinished. The listener has to be set
 * before execute if it is to receive any progress or the finish call.
 */
package scanner

import android.content.Context
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import app.model.PhotoFileItem
import audio.AudioFile
import fileutil.FileExtensions
import media.MediaFileFilter
import model.AlbumItem
import model.DocumentFolder
import model.DocumentItem
import model.FileItem
import java.io.File

/**
 * Walks external storage for one type (0 photo, 1 video, 2 audio, 3 document) by the
 * MediaFileFilter extension lists, leaves out the restore folders, and groups the files by their
 * folder into the static list of that type, which the album screens read.
 */
@Suppress("DEPRECATION")
class ScanTask(private val scanType: Int, context: Context) : AsyncTask<Void, Int, Unit>() {

    /**
     * Callback for scan progress and completion; every method is called on the main thread.
     */
    interface ScanListener {
        fun onScanFinished()
        fun onScanProgress(value: Int)
        fun onProgressUpdate(vararg values: Int?)
    }

    private var listener: ScanListener? = null
    /**
     * Keyed by parent path ("" when a file has none). Insertion order keeps folders in the order
     * the walk first met them, and that is the order of the published albums.
     */
    private val folders = LinkedHashMap<String, ArrayList<File>>()
    /**
     * Chosen once at construction; any scanType other than 1, 2 or 3 falls back to images.
     */
    private val extensions = when (scanType) {
        1 -> MediaFileFilter.videoExtensions
        2 -> MediaFileFilter.audioExtensions
        3 -> MediaFileFilter.documentExtensions
        else -> MediaFileFilter.imageExtensions
    }

    fun setListener(listener: ScanListener) {
        this.listener = listener
    }

    /**
     * With 4 top-level entries, finishing the second one publishes 2*100/4 = 50. An unreadable
     * root gives an empty array, so the loop never runs and nothing divides by zero.
     */
    override fun doInBackground(vararg params: Void?) {
        // Progress is the share of top-level storage entries walked so far.
        val roots = Environment.getExternalStorageDirectory().listFiles().orEmpty()
        roots.forEachIndexed { index, root ->
            if (isCancelled) return
            walk(root)
            publishProgress((index + 1) * 100 / roots.size)
        }
    }

    /**
     * Depth-first recursion. A directory whose listFiles returns null (for example, one that
     * cannot be read) is skipped quietly.
     */
    private fun walk(file: File) {
        if (isCancelled) return
        if (file.isDirectory) {
            file.listFiles()?.forEach { walk(it) }
        } else if (FileExtensions.getExtension(file.name) in extensions && !MediaFileFilter.isInRestoredFolder(file)) {
            // A file is kept only when its extension is in the chosen list and it does not lie in
            // a restore folder.
            folders.getOrPut(file.parent ?: "") { ArrayList() }.add(file)
        }
    }

    /**
     * The first value goes to onScanProgress, and the whole array also goes to the listener's
     * onProgressUpdate.
     */
    override fun onProgressUpdate(vararg values: Int?) {
        values.firstOrNull()?.let { listener?.onScanProgress(it) }
        listener?.onProgressUpdate(*values)
    }

    /** Fills the static lists on the main thread, where the album screens read them. */
    override fun onPostExecute(result: Unit?) {
        // One album is appended per folder, with the files in the order the walk found them.
        for ((folder, files) in folders) {
            when (scanType) {
                1 -> videos.add(AlbumItem(folder, files.mapTo(ArrayList()) {
                    FileItem(it.path, it.lastModified(), it.length(), FileExtensions.getExtension(it.name), "")
                }))
                2 -> audios.add(AlbumItem(folder, files.mapTo(ArrayList()) { AudioFile(it.path, it.lastModified(), it.length()) }))
                3 -> documents.add(DocumentFolder(folder, files.mapTo(ArrayList()) { DocumentItem(it.path, it.lastModified(), it.length()) }))
                else -> photos.add(AlbumItem(folder, files.mapTo(ArrayList()) { PhotoFileItem(it.path, it.lastModified(), it.length()) }))
            }
        }
        listener?.onScanFinished()
    }

    companion object {
        @JvmField val photos = ArrayList<AlbumItem<PhotoFileItem>>()
        @JvmField val videos = ArrayList<AlbumItem<FileItem>>()
        @JvmField val audios = ArrayList<AlbumItem<AudioFile>>()
        @JvmField val documents = ArrayList<DocumentFolder>()
        /**
         * Read once, when the companion object is first loaded.
         */
        @JvmField val sdkVersion = Build.VERSION.SDK_INT
    }
}
