/*
 * Lists the files directly inside a restore directory on a background IO coroutine and keeps those
 * of at least 1024 bytes as items of the kind chosen by scanType. startScan reads the directory
 * and handles a failed listing. addFilesByType builds the list, saves it through App.storageCommon
 * and posts it to one of four LiveData fields. Each LiveData starts as null, so observers can tell
 * a type not yet scanned from an empty result.
 */
package app.restored

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.DocumentItem
import com.welrozo.melbenex.App
import app.model.PhotoFileItem
import model.FileItem
import java.io.File
import audio.AudioFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileScanViewModel : ViewModel() {
    val photos = MutableLiveData<ArrayList<PhotoFileItem>?>(null)
    val videos = MutableLiveData<ArrayList<FileItem>?>(null)
    val audios = MutableLiveData<ArrayList<AudioFile>?>(null)
    val documents = MutableLiveData<ArrayList<DocumentItem>?>(null)

    /**
     * The posted value is this backing list itself, so a later scan of the same type clears and
     * refills the object that observers already received.
     */
    private val videoList = ArrayList<FileItem>()
    private val photoList = ArrayList<PhotoFileItem>()
    private val audioList = ArrayList<AudioFile>()
    private val documentList = ArrayList<DocumentItem>()

    // Scan types: 0 photos, 1 videos, 2 audios, 3 documents
    fun startScan(scanType: Int, restoredPath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val restoreDirectory = File(restoredPath)
            // listFiles returns null when the path is not a directory or cannot be read; that case
            // posts an empty list instead of leaving the LiveData at null.
            val files = restoreDirectory.listFiles()

            if (files != null) {
                addFilesByType(scanType, files)

            } else {
                // A scanType outside 0 to 3 matches no branch here or in addFilesByType, so
                // nothing is posted.
                when (scanType) {
                    0 -> photos.postValue(ArrayList())
                    1 -> videos.postValue(ArrayList())
                    2 -> audios.postValue(ArrayList())
                    3 -> documents.postValue(ArrayList())

                }
            }
        }
    }

    /**
     * Each list is a field and is cleared at the start of a scan of its type, so a second scan
     * replaces earlier entries.
     */
    private fun addFilesByType(scanType: Int, files: Array<File>) {
        when (scanType) {
            0 -> {
                photoList.clear()
                for (file in files) {
                    // Files under 1024 bytes are dropped: a 1023-byte file is skipped and a
                    // 1024-byte file is kept. Only the top level is read, and subfolders are not
                    // entered.
                    if (file.length() >= 1024)
                        photoList.add(PhotoFileItem(file.absolutePath, file.lastModified(), file.length()))
                }

                App.storageCommon.savePhotos(photoList)
                photos.postValue(photoList)             // Post the result photos to LiveData
            }
            1 -> {
                videoList.clear()
                for (file in files) {
                    if (file.length() >= 1024)
                        // Every item is tagged "mp4" with an empty last argument, whatever the
                        // file's real extension.
                        videoList.add(FileItem(file.absolutePath, file.lastModified(), file.length(),"mp4",""))
                }
                // Post the result videos to LiveData
                App.storageCommon.saveVideos(videoList)
                videos.postValue(videoList)
            }
            2 -> {
                audioList.clear()
                for (file in files) {
                    if (file.length() >= 1024)
                        audioList.add(AudioFile(file.absolutePath, file.lastModified(), file.length()))
                }
                // Post the result audios to LiveData
                App.storageCommon.saveAudios(audioList)

                audios.postValue(audioList)
            }
            3 -> {
                documentList.clear()
                for (file in files) {
                    if (file.length() >= 1024)
                        documentList.add(DocumentItem(file.absolutePath, file.lastModified(), file.length()))
                }
                // Post the result documents to LiveData
                App.storageCommon.saveDocuments(documentList)

                documents.postValue(documentList)
            }
        }
    }

}
