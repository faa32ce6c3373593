/*
 * Holds one category's files in four typed lists with a stored size, and lets the clean-up screen
 * count and remove them by path. getTotalCount sums the list sizes, and removeByPath uses the four
 * private predicates to drop matching entries. The lists are changed in place, so every holder of
 * this instance sees a removal. Being a data class, equals compares all six properties, list
 * contents included.
 */
package app.files

/**
 * Like ConsumeData but supports counting and removing entries by path.
 */
data class ConsumeDataClear(
    val consumeType: CategoryType,
    var totalSize: Long = 0L,
    val audios: ArrayList<AudioData> = arrayListOf(),
    val videos: ArrayList<VideoFile> = arrayListOf(),
    val photos: ArrayList<PhotoData> = arrayListOf(),
    val documents: ArrayList<DocumentData> = arrayListOf()
) {
    /** Total number of items (audios, videos, photos, documents). */
    fun getTotalCount(): Int {
        // totalSize plays no part; an instance with empty lists counts 0, which ConsumeDataView
        // treats as nothing to show.
        return audios.size + videos.size + photos.size + documents.size
    }

    /**
     * Removes nothing itself: it only tests whether one audio's path matches, and removeIf in
     * removeByPath does the removing.
     */
    private fun removeAudioByPath(path: String, audio: AudioData): Boolean {
        // The comparison ignores case, so "/A.mp3" matches "/a.mp3".
        return audio.path.equals(path, ignoreCase = true)
    }

    private fun removeVideoByPath(path: String, video: VideoFile): Boolean {
        return video.path.equals(path, ignoreCase = true)
    }

    private fun removePhotoByPath(path: String, photo: PhotoData): Boolean {
        return photo.path.equals(path, ignoreCase = true)
    }

    private fun removeDocumentByPath(path: String, document: DocumentData): Boolean {
        return document.path.equals(path, ignoreCase = true)
    }

    /**
     * Removes the items whose path matches the given one (ignoring case) from the first
     * category that contains any; returns whether something was removed.
     */
    fun removeByPath(path: String): Boolean {
        // Categories are checked in order audio, video, photo, document, and the search stops at
        // the first that removes anything. Every match in that category is removed, but later
        // categories stay untouched even if they match too.
        val removedAudio = audios.removeIf { removeAudioByPath(path, it) }
        if (removedAudio) {
            return true
        }

        val removedVideo = videos.removeIf { removeVideoByPath(path, it) }
        if (removedVideo) {
            return true
        }

        val removedPhoto = photos.removeIf { removePhotoByPath(path, it) }
        // totalSize is never changed here, so callers must adjust it after a removal.
        if (removedPhoto) {
            return true
        }
        // A path present only as a document is first tried against the audio, video and photo
        // lists, each removeIf returning false, before the document list is scanned.
        val removedDocument = documents.removeIf { removeDocumentByPath(path, it) }
        return removedDocument
    }

}
