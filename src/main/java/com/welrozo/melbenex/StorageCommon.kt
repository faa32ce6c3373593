/*
 * Holds eight mutable lists with no locking: four of restored files and four for the opened album.
 * The save methods replace a list wholesale, while the getters hand out the same list object, so
 * all callers share and can change it.
 */
package com.welrozo.melbenex

import app.model.PhotoFileItem
import audio.AudioFile
import model.DocumentItem
import model.FileItem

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
    var albumPhotos = ArrayList<PhotoFileItem>()
    /**
     * The album lists have no save methods; callers assign these vars directly.
     */
    var albumVideos = ArrayList<FileItem>()
    var albumAudios = ArrayList<AudioFile>()
    var albumDocuments = ArrayList<DocumentItem>()

    /**
     * ArrayList(list) copies the elements, so later changes to the caller's list don't show here.
     * Anyone still holding the old list object keeps its old contents.
     */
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

    /**
     * Returns the live list, not a copy.
     */
    fun getPhotoItems() = listPhoto

    fun getVideoItems() = listVideo

    fun getAudioItems() = listAudio

    fun getDocumentItems() = listDocument

    /** The restored documents (RestoredFilesFragment lists the documents folder). */
    fun getRestoredFiles() = listDocument
}
