/*
 * Groups audio, video, photo and document lists under one category type; totalSize starts at zero
 * and can be changed.
 */
package app.files

data class ConsumeData(
    val consumeType: CategoryType,
    var totalSize: Long = 0L,
    val audios: ArrayList<AudioData> = arrayListOf(),
    val videos: ArrayList<VideoFile> = arrayListOf(),
    val photos: ArrayList<PhotoData> = arrayListOf(),
    val documents: ArrayList<DocumentData> = arrayListOf(),
)
