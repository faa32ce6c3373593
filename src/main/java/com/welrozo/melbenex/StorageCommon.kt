package com.welrozo.melbenex

import audio.AudioFile
import document.DocumentItem
import photo.PhotoFileItem
import video.FileItem

/**
 * The app's in-memory recovery store (App.storageCommon): the files already restored, as listed
 * from the restore folders, and the files of the album the user opened, handed from an album
 * screen to its list screen. Nothing here is persisted.
 */
class StorageCommon {
    var listPhoto = ArrayList<PhotoFileItem>()
    var listVideo = ArrayList<FileItem>()
    var listAudio = ArrayList<AudioFile>()
    var listDocument = ArrayList<DocumentItem>()

    /** Files of the opened album, read by PhotosActivity, VideoActivity, AudioActivity, DocumentActivity. */
    var albumPhotos = ArrayList<models.PhotoFileItem>()
    var albumVideos = ArrayList<model.FileItem>()
    var albumAudios = ArrayList<model.FileModel>()
    var albumDocuments = ArrayList<model.DocumentItem>()

    fun savePhotos(list: List<PhotoFileItem>) {
        listPhoto = ArrayList(list)
    }

    fun saveVideos(list: List<FileItem>) {
        listVideo = ArrayList(list)
    }

    fun saveAudios(list: List<AudioFile>) {
        listAudio = ArrayList(list)
    }

    fun saveDocuments(list: List<DocumentItem>) {
        listDocument = ArrayList(list)
    }

    fun getPhotoItems() = listPhoto

    fun getVideoItems() = listVideo

    fun getAudioItems() = listAudio

    fun getDocumentItems() = listDocument

    /** The restored documents (RestoredFilesFragment lists the documents folder). */
    fun getRestoredFiles() = listDocument
}
