/*
 * Keeps an app-private store of files split into the RecoveryFolder media folders and drives a
 * Compose screen over it. On creation it scans every folder's directory under filesDir and fills
 * the four snapshot lists. currentMediaType picks which list the screen shows, and a derived state
 * sorts that list by date or size in either direction. Import copies content URIs into a folder's
 * directory under names that don't clash, delete removes the selected files from disk and from a
 * list, and restore copies them into a Downloads subfolder. Each reports through a LoadState flow,
 * and delete and restore act on whatever selectedFiles holds when they are called.
 */
package app.cleaner

import android.net.Uri
import android.os.Environment
import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import app.ads4.FileFormatUtils
import app.ads4.FileMediaScanner
import app.ads4.MiscUtils

import app.files.AudioData
import app.files.DocumentData
import app.files.PhotoData
import app.files.ProtectFileItem
import app.files.VideoData

import app.media.FileTypeChecker


import app.state.LoadState

import app.ui.BaseViewModel

import androidx.documentfile.provider.DocumentFile

import android.app.Application

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.InputStream
import java.io.OutputStream

import recovery.RecoveryFolder

/**
 * The Application gives access to filesDir, the content resolver and the duration lookups in
 * FileTypeChecker.
 */
class CleanerViewModel(private val app: Application) : BaseViewModel() {

    /**
     * Set true when fetchBoxFile starts and cleared in its final block, whether the scan succeeded
     * or failed.
     */
    private val _isLoading = mutableStateOf(false)

    /**
     * True only while importFiles is working on a non-empty URI list.
     */
    private val _isImportingFile = mutableStateOf(false)


    /**
     * These lists are filled by loadAll, grown by importFiles and shrunk by deleteSelectedFile;
     * currentList picks one of the four.
     */
    val audioList = mutableStateListOf<ProtectFileItem>()
    val videoList = mutableStateListOf<ProtectFileItem>()
    val photoList = mutableStateListOf<ProtectFileItem>()

    val documentList = mutableStateListOf<ProtectFileItem>()


    /**
     * Starts at DOCUMENT, so the document list is current and sorted until setMediaType is called.
     */
    private val _mediaType = mutableStateOf(RecoveryFolder.DOCUMENT)

    private val _sizeAscending = mutableStateOf(false)
    private val _dateAscending = mutableStateOf(false)


    /**
     * Shared by delete, restore and select-all; contains and remove here go by the items' equals.
     */
    val selectedFiles = mutableStateListOf<ProtectFileItem>()


    private val _isSortByDate = mutableStateOf(true)

    /**
     * Recomputed whenever a state read inside changes: the media type, the contents of the current
     * list or a sort flag. With isSortByDate false and isSizeAscending false, sizes 10, 30, 20
     * come out as 30, 20, 10; Kotlin's sorts are stable, so equal keys keep list order.
     */
    private val _sortedFiles: State<List<ProtectFileItem>> = derivedStateOf {
        currentList.run {
            if (isSortByDate) {
                if (isDateAscending) sortedBy { it.lastModified } else sortedByDescending { it.lastModified }
            } else {
                if (isSizeAscending) sortedBy { it.size } else sortedByDescending { it.size }
            }

        }
    }

    private val _selectionCurrentMode = mutableStateOf(false)


    /**
     * Kept apart from _uiState so an import result and a delete or restore result can't overwrite
     * each other.
     */
    private var _importFileUiState =
        MutableStateFlow<LoadState>(LoadState.Idle())

    val importFileUiSate = _importFileUiState.asStateFlow()

    private var _uiState =
        MutableStateFlow<LoadState>(LoadState.Idle())

    val uiState = _uiState.asStateFlow()


    /**
     * Runs after the state fields declared above are initialized, which matters because
     * fetchBoxFile writes _isLoading and the lists.
     */
    init {
        fetchBoxFile()
    }

    val isLoading: Boolean
        get() = _isLoading.value

    val isImportingFile: Boolean
        get() = _isImportingFile.value

    val isSortByDate: Boolean
        get() = _isSortByDate.value

    val isMultiSelectionMode: Boolean
        get() = _selectionCurrentMode.value

    val isSizeAscending: Boolean
        get() = _sizeAscending.value

    val isDateAscending: Boolean
        get() = _dateAscending.value

    val currentMediaType: RecoveryFolder
        get() = _mediaType.value


    /**
     * Reading the value inside composition registers the derived state, so the caller recomposes
     * when the sort result changes.
     */
    fun getSortedFiles(): List<ProtectFileItem> {
        return _sortedFiles.value
    }


    /**
     * The when has no else, so a new RecoveryFolder entry won't compile until it gets a list here.
     */
    private val currentList: SnapshotStateList<ProtectFileItem>
        get() = when (currentMediaType) {
            RecoveryFolder.DOCUMENT -> documentList
            RecoveryFolder.VIDEO -> videoList
            RecoveryFolder.PHOTO -> photoList

            RecoveryFolder.AUDIO -> audioList
        }

    val hasCurrentItems: Boolean
        get() {
            return currentList.isNotEmpty()
        }

    // Copies the whole stream in 8 KB chunks until no more bytes are read.
    private fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            // A read of 0 also ends the copy, not only the -1 returned at end of stream.
            if (read <= 0) {
                return
            }
            output.write(buffer, 0, read)
        }
    }

    /**
     * Starts one coroutine per RecoveryFolder entry, each scanning its folder and adding to the
     * list matched by fileClass. joinAll suspends until every one has finished, so fetchBoxFile's
     * final block logs the filled counts. A fileClass matching none of the four branches is
     * scanned but its items are dropped.
     */
    private suspend fun loadAll() {
        val job = RecoveryFolder.entries.map {
            launch {
                val list = it listMedia it.fileClass
                when (it.fileClass) {
                    DocumentData::class.java -> documentList.addAll(list)
                    VideoData::class.java -> videoList.addAll(list)
                    AudioData::class.java -> audioList.addAll(list)
                    PhotoData::class.java -> photoList.addAll(list)
                }
            }

        }
        job.joinAll()
    }


    /**
     * FileTypeChecker.init runs before loadAll, so it is set up before buildMedia asks it for
     * durations. The second lambda only logs failures, and the third always clears the loading
     * flag.
     */
    private fun fetchBoxFile() {
        setLoading(true)
        launchOnUITryCatch(
            {
                FileTypeChecker.init(app)
                loadAll()
            },
            { e -> Log.d(tag, "fetchFileSaved: fail ${e.message}") },
            {
                setLoading(false)
                Log.d(tag, "audios: ${audioList.size} items")
                Log.d(tag, "videos: ${videoList.size} videos")
                Log.d(tag, "photos: ${photoList.size} photos")
                Log.d(tag, "documents: ${documentList.size} documents")
            }
        )
    }


    /**
     * Builds one item from a file's name, absolute path, modification time and length. Only video
     * and audio files are probed for a duration, and that value reaches only VideoData, through
     * convertDuration; every other file keeps 0. Any class other than the first three falls to the
     * AudioData branch.
     */
    private fun buildMedia(file: File, clazz: Class<*>): ProtectFileItem {
        val name = file.name
        val path = file.absolutePath
        val modified = file.lastModified()
        val size = file.length()

        var duration = 0L

        if (clazz in listOf(VideoData::class.java, AudioData::class.java)) {
            duration = FileTypeChecker.getDuration(file, app)
        }

        return when (clazz) {
            DocumentData::class.java -> DocumentData(
                path = path,
                lastModified = modified,
                size = size,
                name = name
            )

            PhotoData::class.java -> PhotoData(
                path = path,
                lastModified = modified,
                size = size,
                name = name
            )

            VideoData::class.java -> VideoData(
                duration = FileFormatUtils.convertDuration(duration),
                path = path,
                lastModified = modified,
                size = size,
                name = name
            )

            else -> AudioData(
                path = path,
                lastModified = modified,
                size = size,
                name = name
            )
        }
    }


    /**
     * listFiles returns null when the folder is missing or not a directory, which yields an empty
     * list instead of an exception.
     */
    private infix fun RecoveryFolder.listMedia(clazz: Class<*>): ArrayList<ProtectFileItem> {
        val audios = arrayListOf<ProtectFileItem>()
        dir.listFiles()?.forEach {
            audios.add(buildMedia(it, clazz))
        }
        return audios
    }


    /**
     * Resolves each folder inside the app's private filesDir using the entry's folder name.
     */
    private val RecoveryFolder.dir: File
        get() = File(app.filesDir, folder)


    fun deleteSelectedFile() {
        Log.d(tag, "deleteSelectedFile: ")
        // Captured before the coroutine starts, so switching tabs mid-delete still removes items
        // from the list that was shown at the start.
        val deleteType = currentMediaType

        _uiState.value = LoadState.Deleting()
        launchOnUITryCatch(
            {
                withContext(Dispatchers.IO) {
                    // Each round takes the last selected item and removes it once done, so the
                    // loop ends when the selection is empty; three items give three rounds and
                    // about 600 ms of delay. A missing file is skipped on disk but still dropped
                    // from the lists.
                    while (selectedFiles.isNotEmpty()) {
                        val item = selectedFiles.last()
                        val file = File(item.path)
                        if (file.exists()) {
                            file.delete()
                        }
                        delay(200)
                        // Each item is also removed from the list of the media type shown when
                        // the delete started.
                        selectedFiles.remove(item)
                        when (deleteType) {
                            RecoveryFolder.DOCUMENT -> documentList.remove(item)
                            RecoveryFolder.VIDEO -> videoList.remove(item)
                            RecoveryFolder.PHOTO -> photoList.remove(item)
                            RecoveryFolder.AUDIO -> audioList.remove(item)
                        }
                    }
                }
                _uiState.value = LoadState.DeleteSuccess()
            },
            {
                Log.d(tag, "deleteSelectedFile: fail ${it.message}")
                // isDelete = true lets the screen tell a failed delete from a failed restore,
                // which uses the same Failed state.
                _uiState.value = LoadState.Failed(isDelete = true)
            }
        )
    }

    fun importFiles(listUri: List<Uri>, protectBoxType: RecoveryFolder) {
        // An empty URI list never shows the importing state, yet it still ends with Success.
        setImporting(listUri.isNotEmpty())
        launchOnUITryCatch(
            tryBlock = {
                val dir = protectBoxType.dir.apply { mkdirs() }
                withContext(Dispatchers.IO) {
                    listUri.forEach {

                        // Wrapping the display name in File(...).name keeps only its last path
                        // part, so "a/b.txt" becomes "b.txt".
                        val fileName = DocumentFile.fromSingleUri(app, it)?.name?.let { name -> File(name).name }
                        // return@withContext leaves the whole IO block, so the remaining URIs are
                        // not copied and Success is not set; the finally block still clears
                        // importing.
                        if (fileName.isNullOrEmpty() || fileName == "." || fileName == "..") {
                            _importFileUiState.value = LoadState.Error()
                            return@withContext
                        }
                        var fileDest = File(dir, fileName)
                        // Append "(index)" to the name until it no longer clashes with an existing file
                        if (fileDest.exists()) {
                            var isDone = false
                            var index = 1
                            // Each round builds the name from the current fileDest, so the
                            // suffixes stack: if photo.jpg and photo(1).jpg both exist, the next
                            // try is photo(1)(2).jpg.
                            while (!isDone) {
                                val maskedNameWithoutExtension =
                                    fileDest.nameWithoutExtension
                                val maskedNameExtension =
                                    fileDest.extension.run { if (this.isNotEmpty()) ".$this" else "" }
                                val maskedName = maskedNameWithoutExtension
                                    .plus("(").plus(index).plus(")")
                                    .plus(maskedNameExtension)
                                fileDest = File(dir, maskedName)
                                if (!fileDest.exists()) {
                                    fileDest.createNewFile()
                                    isDone = true
                                } else {
                                    index += 1
                                }
                            }
                        } else {
                            fileDest.createNewFile()
                        }

                        val outStream =
                            fileDest.outputStream()

                        // If the resolver returns null, the created destination file stays empty
                        // but is still closed and listed below.
                        val inputStream = app.contentResolver.openInputStream(it)
                        inputStream?.let {
                            copyStream(inputStream, outStream)
                            outStream.flush()
                            inputStream.close()
                        }
                        outStream.close()

                        delay(200)
                        // The new item goes to the list of protectBoxType, not of
                        // currentMediaType, so importing into a tab that isn't shown still updates
                        // that tab.
                        when (protectBoxType) {
                            RecoveryFolder.DOCUMENT -> {
                                documentList.add(buildMedia(fileDest, DocumentData::class.java))
                            }

                            RecoveryFolder.AUDIO -> {
                                audioList.add(buildMedia(fileDest, AudioData::class.java))
                            }

                            RecoveryFolder.PHOTO -> {
                                photoList.add(buildMedia(fileDest, PhotoData::class.java))
                            }

                            RecoveryFolder.VIDEO -> {
                                videoList.add(buildMedia(fileDest, VideoData::class.java))
                            }
                        }
                    }
                    // Success carries the target folder so the screen knows where the files went.
                    _importFileUiState.value = LoadState.Success(protectBoxType)
                }
            },
            catchBlock = { e ->
                Log.d(tag, "importFile: error ${e.message}")
                _importFileUiState.value = LoadState.Error()
            },
            finallyBlock = {
                setImporting(false)
            }
        )
    }


    /**
     * Copies each selected file that still exists into Downloads under the folder named by
     * restoredFolderName for the current media type. The selection and the private copies are left
     * in place. Any exception sets Failed with isDelete = false.
     */
    fun restoreFile() {
        _uiState.value = LoadState.Restoring()
        launchOnUITryCatch(
            {
                withContext(Dispatchers.IO) {
                    val downLoad = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS
                        ),
                        "/" + currentMediaType.restoredFolderName
                    )
                    if (!downLoad.exists()) {
                        downLoad.mkdirs()
                    }
                    Log.d(tag, "restoreSelectedFile: ${selectedFiles.size} file")

                    selectedFiles.forEach { item ->

                        val img = File(item.path)
                        var dest: File
                        Log.d(tag, "restoreSelectedFile: ${img.absolutePath}")
                        // Files that no longer exist are skipped, but the 200 ms pause still runs
                        // for them.
                        if (img.exists()) {
                            dest = File(downLoad, img.name)
                            // Append "(index)" to the name until it no longer clashes with an existing file
                            if (dest.exists()) {
                                var isDone = false
                                var index = 1
                                // Same renaming as in importFiles: a clash with a.txt gives
                                // a(1).txt, and further clashes stack suffixes onto that name.
                                while (!isDone) {
                                    val maskedNameWithoutExtension =
                                        dest.nameWithoutExtension
                                    val maskedNameExtension =
                                        dest.extension.run { if (this.isNotEmpty()) ".$this" else "" }
                                    val maskedName = maskedNameWithoutExtension
                                        .plus("(").plus(index).plus(")")
                                        .plus(maskedNameExtension)
                                    dest = File(downLoad, maskedName)
                                    if (!dest.exists()) {
                                        dest.createNewFile()
                                        isDone = true
                                    } else {
                                        index += 1
                                    }
                                }
                            } else {
                                dest.createNewFile()
                            }

                            val outStream = dest.outputStream()
                            val inputStream =
                                app.contentResolver.openInputStream(Uri.fromFile(img))
                            inputStream?.let {
                                copyStream(inputStream, outStream)
                                outStream.flush()
                                inputStream.close()
                            }
                            outStream.close()

                            MiscUtils.runSafely { FileMediaScanner(app, dest) }
                        }
                        delay(200)
                    }


                }
                _uiState.value = LoadState.RestoreSuccess()
            },
            {
                Log.d(tag, "restoreSelectedFile: fail ${it.message}")

                _uiState.value = LoadState.Failed(isDelete = false)
            }
        )
    }

    /**
     * Adds every item of the current list that isn't selected yet. It never removes any, so a
     * second call leaves the selection unchanged.
     */
    fun toggleSelectAll() {
        launchOnUITryCatch(
            {
                withContext(Dispatchers.IO) {
                    currentList.forEach { item ->
                        if (!selectedFiles.contains(item)) {
                            selectedFiles.add(item)
                        }
                    }
                }
            }
        )
    }


    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    fun setImporting(loading: Boolean) {
        _isImportingFile.value = loading
    }

    fun setSortByDate(boolean: Boolean) {
        _isSortByDate.value = boolean
    }

    fun setMediaType(mediaType: RecoveryFolder) {
        _mediaType.value = mediaType
    }


    fun setMultiSelectionMode(boolean: Boolean) {
        _selectionCurrentMode.value = boolean
    }

    fun setSizeAscending(boolean: Boolean) {
        _sizeAscending.value = boolean
    }

    fun setDateAscending(boolean: Boolean) {
        _dateAscending.value = boolean
    }


    /**
     * Lets the screen overwrite the delete or restore result directly, for example with
     * LoadState.Idle after showing it.
     */
    fun setUiState(state: LoadState) {
        _uiState.value = state
    }


    fun setImportFileUiState(state: LoadState) {
        _importFileUiState.value = state
    }

    /**
     * Clearing first means every new multi-selection starts empty rather than carrying over picks
     * from an earlier one.
     */
    fun enableMultiSelectionMode() {
        selectedFiles.clear()
        setMultiSelectionMode(true)
    }


    /**
     * Leaving the mode also drops the selection, so a later delete or restore can't act on items
     * that are no longer shown as selected.
     */
    fun disableMultiSelectionMode() {
        selectedFiles.clear()
        setMultiSelectionMode(false)
    }


    /**
     * Empties the selection without changing the mode.
     */
    fun clearSelectedFile() {
        selectedFiles.clear()
    }



}
