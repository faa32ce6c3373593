/*
 * Lists a directory's files on the IO dispatcher and turns each file of at least 1024 bytes into a
 * photo, video, audio or document model, chosen by an integer type code. loadData reads the
 * directory and passes the array to getListFile, which rebuilds the matching private list, stores
 * a copy in the application's storageCommon and posts that same copy to the matching LiveData.
 * Each LiveData starts at null, so observers can tell a load that has not finished from an empty
 * result.
 */
package com.welrozo.melbenex.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welrozo.melbenex.App
import com.welrozo.melbenex.model.module.recoveryaudio.Model.AudioModel
import com.welrozo.melbenex.model.module.recoverydocument.Model.DocumentModel
import com.welrozo.melbenex.model.module.recoveryphoto.Model.PhotoModel
import com.welrozo.melbenex.model.module.recoveryvideo.Model.VideoModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestoredFileViewModel : ViewModel(){
    /**
     * Null until a load of this type posts; after that an empty list means the directory could not
     * be listed or held no file of 1024 bytes or more.
     */
    var listPhotoLiveData = MutableLiveData<List<PhotoModel>?>(null)
    var listVideoLiveData = MutableLiveData<List<VideoModel>?>(null)
    var listAudioLiveData = MutableLiveData<List<AudioModel>?>(null)
    var listDocumentLiveData = MutableLiveData<List<DocumentModel>?>(null)

    /**
     * These lists live as long as the ViewModel and are cleared before each load of their type,
     * so calling loadData again for the same type lists the directory's files once.
     */
    private val listVideo = ArrayList<VideoModel>()
    private val listPhoto = ArrayList<PhotoModel>()
    private val listAudio = ArrayList<AudioModel>()
    private val listDocument = ArrayList<DocumentModel>()

    // type: 0 photo, 1 video, 2 audio, 3 document
    fun loadData(type:Int,path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // listFiles returns null when the path is not a directory or cannot be read, and that
            // case posts an empty list. An empty directory gives an empty array, which still goes
            // through getListFile.
            val listFile = File(path).listFiles()
            if (listFile!= null){
                getListFile(type,listFile)
            } else {
                // A type outside 0 to 3 posts nothing, so every LiveData keeps its previous value.
                when (type) {
                    0 -> {
                        listPhotoLiveData.postValue(ArrayList())
                    }
                    1 -> {
                        listVideoLiveData.postValue(ArrayList())
                    }
                    2 -> {
                        listAudioLiveData.postValue(ArrayList())
                    }
                    3 -> {
                        listDocumentLiveData.postValue(ArrayList())
                    }
                }
            }
        }
    }


    /**
     * Files keep the order listFiles returned and are not sorted. Results go out with postValue,
     * so this can be called from the IO coroutine.
     */
    fun getListFile(type: Int, listFile: Array<File>) {
        when (type) {
            0 -> {
                listPhoto.clear()
                for (file in listFile) {
                    // A 1023-byte file is skipped and a 1024-byte file is kept, and the same
                    // cutoff is used for all four types.
                    if (file.length() >= 1024) {
                        listPhoto.add(PhotoModel(file.absolutePath, file.lastModified(), file.length()))
                    }
                }
                // A snapshot is shared with storageCommon and posted to observers, so a
                // later reload does not change a list they already hold.
                val photos = ArrayList(listPhoto)
                App.getInstance().storageCommon.listPhoto = photos
                listPhotoLiveData.postValue(photos)
            }

            1 -> {
                listVideo.clear()
                for (file in listFile) {
                    if (file.length() >= 1024) {
                        // Every video model gets the fixed "mp4" argument and an empty last
                        // argument, whatever the file's own name.
                        listVideo.add(VideoModel(file.absolutePath, file.lastModified(), file.length(),"mp4",""))
                    }
                }
                val videos = ArrayList(listVideo)
                App.getInstance().storageCommon.listVideo = videos
                listVideoLiveData.postValue(videos)
            }

            2 -> {
                listAudio.clear()
                for (file in listFile) {
                    if (file.length() >= 1024) {
                        listAudio.add(AudioModel(file.absolutePath, file.lastModified(), file.length()))
                    }
                }
                val audios = ArrayList(listAudio)
                App.getInstance().storageCommon.listAudio = audios
                listAudioLiveData.postValue(audios)

            }
            // Same steps as the other types: clear, filter by size, then share one copy with
            // storageCommon and the observers.
            3 -> {
                listDocument.clear()
                for (file in listFile) {
                    if (file.length() >= 1024) {
                        listDocument.add(DocumentModel(file.absolutePath, file.lastModified(), file.length()))
                    }
                }
                val documents = ArrayList(listDocument)
                App.getInstance().storageCommon.listDocument = documents
                listDocumentLiveData.postValue(documents)

            }
        }
    }

}
