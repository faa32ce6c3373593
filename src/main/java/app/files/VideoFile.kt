package app.files

/**
 * A video entry; format is the extension and duration the formatted play time.
 */
data class VideoFile(
    val format: String = "",
    override var path: String = "",
    val duration: String = "",
    override var lastModified: Long = 0L,
    override var size: Long = 0L,
    override var name: String = "",
) : ProtectFileItem

/** The vault's name for the same video entry. */
typealias VideoData = VideoFile
