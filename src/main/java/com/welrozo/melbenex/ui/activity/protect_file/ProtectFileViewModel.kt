/*
 * Manages files kept in one app-private folder per ProtectBoxType. At creation it lists all four
 * folders concurrently into four Compose state lists. Import copies picked URIs into a folder;
 * delete removes selected files from disk and from their list; restore copies the selection into a
 * Downloads subfolder and has each copy media-scanned. The UI reads Compose state for the tab,
 * sort flags, selection and loading, and collects one StateFlow for delete and restore and another
 * for imports.
 */
package com.welrozo.melbenex.ui.activity.protect_file

import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.documentfile.provider.DocumentFile
import base.BaseViewModel
import com.welrozo.melbenex.App
import data.AudioData
import data.DocumentData
import data.FileItem
import data.PhotoData
import data.VideoData
import importstate.ImportState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import media.MediaUtils
import operationstate.OperationState
import fentario.ProtectBoxType
import utils.FormatUtils
import utils.MediaScanner
import utils.UiThread

/**
 * Takes the App itself. It uses it for filesDir, for contentResolver, and as the context for
 * MediaUtils and MediaScanner.
 */
class ProtectFileViewModel(
    private val app: App
) : BaseViewModel() {

    /**
     * loading is true only while the initial folder listing runs. importing is true only while an
     * import with at least one URI runs.
     */
    private val loading = mutableStateOf<Boolean>(false)
    private val importing = mutableStateOf<Boolean>(false)

    /**
     * These are live Compose state lists, so sortedItems and any Composable reading them update
     * when items are added or removed.
     */
    private val audioList = mutableStateListOf<AudioData>()
    private val videoList = mutableStateListOf<VideoData>()
    private val photoList = mutableStateListOf<PhotoData>()
    private val documentList = mutableStateListOf<DocumentData>()

    /**
     * Starts on DOCUMENT. The current tab picks the list that sortedItems, hasFiles and
     * selectAllFiles use, the list delete removes from, and the Downloads subfolder restore writes
     * to.
     */
    private val protectBoxType = mutableStateOf(ProtectBoxType.DOCUMENT)

    /**
     * Both flags start false, and sortByName starts true, so the first view sorts by name,
     * descending: names b, a, c show as c, b, a.
     */
    private val nameAscending = mutableStateOf<Boolean>(false)
    private val sizeAscending = mutableStateOf<Boolean>(false)

    /**
     * Holds items taken from the four lists. Delete removes each one from here and from its list
     * by equals.
     */
    private val selectedFiles = mutableStateListOf<FileItem>()

    private val sortByName = mutableStateOf<Boolean>(true)

    /**
     * Recomputes a sorted copy whenever the tab, the list contents or a sort flag changes.
     * sortByName picks which ascending flag applies, and the other is ignored.
     */
    private val sortedItems = derivedStateOf {
        val list = when (protectBoxType.value) {
            ProtectBoxType.DOCUMENT -> documentList
            ProtectBoxType.VIDEO -> videoList
            ProtectBoxType.PHOTO -> photoList
            ProtectBoxType.AUDIO -> audioList
        }
        if (sortByName.value) {
            // sortedBy builds a new list, so sorting never reorders the state list itself.
            if (nameAscending.value) list.sortedBy { it.fileName }
            else list.sortedByDescending { it.fileName }
        } else {
            // Orders by getSize. Equal sizes keep their list order, since sortedBy is stable.
            if (sizeAscending.value) list.sortedBy { it.getSize() }
            else list.sortedByDescending { it.getSize() }
        }
    }

    /**
     * Only the setters and enable/disableSelection change it; clearSelection empties the picks but
     * keeps the mode.
     */
    private val selectionMode = mutableStateOf<Boolean>(false)

    /**
     * Both flows start Idle and are exposed read-only. Each new value replaces the old one, and a
     * StateFlow doesn't re-emit a value equal to the current one.
     */
    private var importState = MutableStateFlow<ImportState>(ImportState.Idle())
    private val importStateFlow = importState.asStateFlow()
    private var operationState = MutableStateFlow<OperationState>(OperationState.Idle())
    private val operationStateFlow = operationState.asStateFlow()

    init {
        // Lists are filled once per ViewModel; later changes come from import and delete.
        loadInitialFiles()
    }

    /**
     * Starting selection drops any earlier picks.
     */
    fun enableSelection() {
        selectedFiles.clear()
        setSelectionMode(true)
    }

    fun disableSelection() {
        selectedFiles.clear()
        setSelectionMode(false)
    }

    /**
     * Adds every item of the current tab that isn't already picked. Items from other tabs that are
     * already selected stay selected.
     */
    fun selectAllFiles() {
        launchSafe(
            block = {
                withContext(Dispatchers.IO) {
                    // contains() keeps items that are already selected from being added twice.
                    getCurrentList().forEach { file ->
                        if (!selectedFiles.contains(file)) {
                            selectedFiles.add(file)
                        }
                    }
                }
            }
        )
    }

    fun clearSelection() {
        selectedFiles.clear()
    }

    /**
     * Deleted is posted only after every selected file is handled. An exception anywhere posts
     * Failed(true) and leaves the remaining items selected.
     */
    fun deleteSelectedFiles() {
        Log.d(logTag(), "deleteSelectedFile: ")
        val deleteType = protectBoxType.value
        // Deleting is set before the coroutine starts, so observers see it at once.
        operationState.value = OperationState.Deleting()
        launchSafe(
            block = {
                withContext(Dispatchers.IO) {
                    // Takes first() and removes it on each pass instead of iterating, because
                    // selectedFiles shrinks inside the loop.
                    while (selectedFiles.isNotEmpty()) {
                        val file = selectedFiles.first()
                        val f = File(file.path)
                        // A path that no longer exists on disk is still taken out of the selection
                        // and the list.
                        if (f.exists()) f.delete()
                        // 200 ms per file, so deleting 10 files takes at least 2 s.
                        delay(200)
                        selectedFiles.remove(file)
                        // Removal targets the list of the tab that was current when the delete
                        // started.
                        when (deleteType) {
                            ProtectBoxType.DOCUMENT -> documentList.remove(file)
                            ProtectBoxType.VIDEO -> videoList.remove(file)
                            ProtectBoxType.PHOTO -> photoList.remove(file)
                            ProtectBoxType.AUDIO -> audioList.remove(file)
                        }
                    }

                }
                operationState.value = OperationState.Deleted()
            },
            onError = {
                Log.d(logTag(), "deleteSelectedFile: fail ${it.message}")
                operationState.value = OperationState.Failed(true)
            }
        )
    }

    /**
     * Restores the whole selection into the current tab's Downloads subfolder. Unlike delete, it
     * leaves selectedFiles as it was.
     */
    fun restoreSelectedFiles() {
        // Failed(false) marks a restore failure; deleteSelectedFiles passes Failed(true).
        operationState.value = OperationState.Restoring()
        launchSafe(
            block = {
                withContext(Dispatchers.IO) {
                    // Restored is set only after this withContext block returns, so it follows the
                    // last copy.
                    restoreSelectedFilesWork()
                }
                operationState.value = OperationState.Restored()
            },
            onError = {
                Log.d(logTag(), "restoreSelectedFile: fail ${it.message}")
                operationState.value = OperationState.Failed(false)
            }
        )
    }

    /**
     * The protectBoxType argument, not the current tab, picks both the folder and the list the new
     * items join.
     */
    fun importFiles(listUri: List<Uri>, protectBoxType: ProtectBoxType) {
        // An empty URI list never shows the importing flag; onCompletion clears it in every case.
        setImporting(listUri.isNotEmpty())
        launchSafe(
            block = {
                val dir = getProtectDir(protectBoxType)
                withContext(Dispatchers.IO) {
                    copyImportedFiles(listUri, dir, protectBoxType)
                }
            },
            onError = {
                Log.d(logTag(), "importFile: error ${it.message}")
                importState.value = ImportState.Failed()
            },
            onCompletion = {
                setImporting(false)
            }
        )
    }

    /**
     * Runs once from init. Errors are only logged, so lists already filled keep their items, and
     * loading still ends through onCompletion.
     */
    private fun loadInitialFiles() {
        setLoading(true)
        launchSafe(
            block = {
                MediaUtils.init(app)
                loadAllCategories()
            },
            onError = {
                Log.d(logTag(), "fetchFileSaved: fail ${it.message}")
            },
            onCompletion = {
                setLoading(false)
                Log.d(logTag(), "audios: ${audioList.size} items")
                Log.d(logTag(), "videos: ${videoList.size} videos")
                Log.d(logTag(), "photos: ${photoList.size} photos")
                Log.d(logTag(), "documents: ${documentList.size} documents")
            }
        )
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    /**
     * The casts hold because createFileItem builds every item from the same type.dataClass that
     * selects the branch.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadAllCategories() =
        ProtectBoxType.entries
            .map { type ->
                async {
                    // One async per ProtectBoxType entry lists the folders side by side. awaitAll
                    // returns once all of them have added their items.
                    val files = listFilesOfType(type, type.dataClass)
                    // The branch goes by dataClass, not by the entry. An entry whose dataClass
                    // matches none of the four adds nothing.
                    when (type.dataClass) {
                        DocumentData::class.java -> documentList.addAll(files as ArrayList<DocumentData>)
                        VideoData::class.java -> videoList.addAll(files as ArrayList<VideoData>)
                        AudioData::class.java -> audioList.addAll(files as ArrayList<AudioData>)
                        PhotoData::class.java -> photoList.addAll(files as ArrayList<PhotoData>)
                        else -> Unit
                    }
                }
            }
            .awaitAll()

    /**
     * Lists the type's folder in listFiles order, unsorted; sortedItems orders it for display.
     */
    private fun listFilesOfType(
        protectBoxType: ProtectBoxType,
        type: Class<out FileItem>
    ): ArrayList<FileItem> {
        val list = arrayListOf<FileItem>()
        // listFiles() is null when the folder does not exist yet, which gives an empty list.
        val files = getProtectDir(protectBoxType).listFiles()
        files?.forEach { file -> list.add(createFileItem(file, type)) }
        return list
    }

    /**
     * Builds an item from the file's name, absolute path, modification time and length. Any class
     * other than the document, photo or video data class gets an AudioData.
     */
    private fun createFileItem(file: File, type: Class<out FileItem>): FileItem {
        val fileName = file.name
        val path = file.absolutePath
        val lastModified = file.lastModified()
        val size = file.length()
        // Duration is read only for video and audio files; other types get 0.
        val duration = if (type in listOf(VideoData::class.java, AudioData::class.java))
            MediaUtils.getDuration(file, app) else 0L

        return when (type) {
            DocumentData::class.java -> DocumentData(
                path = path,
                lastModified = lastModified,
                size = size,
                fileName = fileName
            )

            PhotoData::class.java -> PhotoData(
                path = path,
                lastModified = lastModified,
                size = size,
                fileName = fileName
            )

            // Video keeps its duration as formatted text from FormatUtils.
            VideoData::class.java -> VideoData(
                duration = FormatUtils.formatDuration(duration),
                path = path,
                lastModified = lastModified,
                size = size,
                fileName = fileName
            )

            else -> AudioData(
                path = path,
                lastModified = lastModified,
                size = size,
                fileName = fileName
            )
        }
    }

    /**
     * Each type has its own folder under app-private filesDir.
     */
    private fun getProtectDir(protectBoxType: ProtectBoxType) = File(
        app.filesDir,
        protectBoxType.dirName
    )

    private suspend fun copyImportedFiles(
        listUri: List<Uri>,
        dir: File,
        protectBoxType: ProtectBoxType
    ) {
        // Each URI is copied in turn on the IO dispatcher that importFiles switched to. Items join
        // the list one by one as each copy finishes.
        listUri.forEach { uri ->
            val documentFile = DocumentFile.fromSingleUri(app, uri)
            // File(it).name keeps only the last path segment of the display name, so a name
            // holding separators cannot place the copy outside dir.
            val name = documentFile?.name?.let { File(it).name }

            // Empty, "." and ".." would resolve to dir itself or its parent. The return leaves
            // copyImportedFiles, so later URIs are skipped and Success is never posted.
            if (name.isNullOrEmpty() || name == "." || name == "..") {
                this@ProtectFileViewModel.importState.value = ImportState.Failed()
                return
            }

            // Name picking and copying follow the same steps as restore, but the target is the
            // private folder.
            var file = File(dir, name)
            if (file.exists()) {
                // Append "(n)" to the base name until the name is free
                var index = 1
                while (true) {
                    // baseName is read from the latest candidate, so suffixes stack. With a.txt
                    // and a(1).txt taken, the tries are a(1).txt, then a(1)(2).txt.
                    val baseName = file.nameWithoutExtension
                    val extension = file.extension
                    // On the first pass, report.pdf gives report(1).pdf, and a name with no
                    // extension, such as notes, gives notes(1) with no trailing dot.
                    val newName =
                        "$baseName($index)${if (extension.isNotEmpty()) ".$extension" else ""}"
                    file = File(dir, newName)
                    if (!file.exists()) {
                        // createNewFile claims the free name before anything is copied into it.
                        file.createNewFile()
                        break
                    }
                    index++
                }
            } else {
                file.createNewFile()
            }
            val outputStream = FileOutputStream(file)
            val intputStream = app.contentResolver.openInputStream(uri)
            intputStream?.also { input ->
                copyStream(
                    input,
                    outputStream
                )
                outputStream.flush()
                input.close()
            }
            outputStream.close()
            // 200 ms per file, so importing 5 files waits at least 1 s in total.
            delay(200)
            // The item is built from the copy in the private folder, so its path, size and name
            // are the copy's, including any (n) suffix.
            when (protectBoxType) {
                ProtectBoxType.DOCUMENT -> documentList.add(createFileItem(file, DocumentData::class.java) as DocumentData)
                ProtectBoxType.VIDEO -> videoList.add(createFileItem(file, VideoData::class.java) as VideoData)
                ProtectBoxType.PHOTO -> photoList.add(createFileItem(file, PhotoData::class.java) as PhotoData)
                ProtectBoxType.AUDIO -> audioList.add(createFileItem(file, AudioData::class.java) as AudioData)
            }
        }
        // Posted once after the whole list, carrying the type imported into, which may differ from
        // the current tab. An empty URI list still posts Success.
        importState.value = ImportState.Success(protectBoxType)
    }

    /**
     * The list getters return the live state lists, not copies.
     */
    fun getAudioList() = audioList

    fun getDocumentList() = documentList

    /**
     * Reads the state value, so a Composable calling this or another scalar getter recomposes when
     * the value changes.
     */
    fun getLoading() = loading.value

    fun getOperationStateFlow() = operationStateFlow

    /**
     * Reading value inside a Composable subscribes it, so it recomposes when the tab, a sort flag
     * or the list contents change.
     */
    fun getSortedItems() = sortedItems.value

    fun getSelectedFiles() = selectedFiles

    fun getImportStateFlow() = importStateFlow

    fun getImporting() = importing.value

    fun getSortByName() = sortByName.value

    fun getPhotoList() = photoList

    fun getProtectBoxType() = protectBoxType.value

    fun getSelectionMode() = selectionMode.value

    fun getSizeAscending() = sizeAscending.value

    fun getNameAscending() = nameAscending.value

    fun getVideoList() = videoList

    /**
     * True when the current tab's list has any item; other tabs aren't checked.
     */
    fun hasFiles() = getCurrentList().isNotEmpty()

    private fun getCurrentList() = when (protectBoxType.value) {
        ProtectBoxType.DOCUMENT -> documentList
        ProtectBoxType.VIDEO -> videoList
        ProtectBoxType.PHOTO -> photoList
        ProtectBoxType.AUDIO -> audioList
    }

    fun setImporting(value: Boolean) {
        importing.value = value
    }

    fun setSortByName(value: Boolean) {
        sortByName.value = value
    }

    /**
     * Switching tabs leaves the selection and the selection mode untouched.
     */
    fun setProtectBoxType(protectBoxType: ProtectBoxType) {
        this.protectBoxType.value = protectBoxType
    }

    fun setSelectionMode(value: Boolean) {
        selectionMode.value = value
    }

    fun setSizeAscending(value: Boolean) {
        sizeAscending.value = value
    }

    fun setNameAscending(value: Boolean) {
        nameAscending.value = value
    }

    fun setOperationState(state: OperationState) {
        operationState.value = state
    }

    fun setImportState(state: ImportState) {
        importState.value = state
    }

    /**
     * Reads the current tab at run time for the folder name, and walks selectedFiles as it stands.
     */
    private suspend fun restoreSelectedFilesWork() {
        // File resolves the leading "/" in the child as relative to the parent, giving
        // Downloads/<folderName>.
        val downloadDirectory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ), "/${getProtectBoxType().folderName}"
        )
        // The folder is created before any copy. Files already in it are handled by the suffix
        // loop.
        if (!downloadDirectory.exists()) downloadDirectory.mkdirs()
        Log.d(logTag(), "restoreSelectedFile: ${selectedFiles.size} file")
        selectedFiles.forEach { item ->
            val file = File(item.path)
            Log.d(logTag(), "restoreSelectedFile: ${file.absolutePath}")

            if (file.exists()) {
                // The copy keeps the private file's name, with a (n) suffix only when the
                // Downloads subfolder already holds that name.
                var f = File(downloadDirectory, file.name)
                if (f.exists()) {
                    // Append "(n)" to the base name until the name is free
                    var index = 1
                    while (true) {
                        // Same stacking as on import. With b.jpg and b(1).jpg present in the
                        // target folder, the restored copy becomes b(1)(2).jpg.
                        val baseName = f.nameWithoutExtension
                        val extension = f.extension
                        val newName =
                            "$baseName($index)${if (extension.isNotEmpty()) ".$extension" else ""}"
                        f = File(downloadDirectory, newName)
                        if (!f.exists()) {
                            f.createNewFile()
                            break
                        }
                        index++
                    }

                } else {
                    f.createNewFile()
                }
                val outputStream = FileOutputStream(f)
                // The source is read through the content resolver, using a file URI built from the
                // private path.
                val intputStream = app.contentResolver.openInputStream(Uri.fromFile(file))
                intputStream?.also { input ->
                    copyStream(
                        input,
                        outputStream
                    )
                    outputStream.flush()
                    input.close()
                }
                outputStream.close()
                // The scanner is started from the main thread while this loop continues on IO.
                UiThread.post {
                    // MediaScanner is given the final copy, including any suffix.
                    MediaScanner(app, f)
                }
            }
            // The 200 ms pause also runs for selected items whose file no longer exists.
            delay(200)
        }
    }

    /**
     * Copies in 8 KiB chunks until read() returns -1 or 0. Neither stream is closed here.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        // A 20 KiB source typically takes reads of 8, 8 and 4 KiB before read returns -1 and the
        // loop ends.
        val buffer = ByteArray(8 * 1024)
        var bytesRead: Int
        while (true) {
            bytesRead = input.read(buffer)
            if (bytesRead <= 0) break
            output.write(buffer, 0, bytesRead)
        }
    }
}
