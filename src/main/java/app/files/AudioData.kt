/*
 * Holds one audio file's path, name, size, modification time and a mutable check flag.
 */
package app.files

data class AudioData(
    val fileType: FilterOption = FilterOption.AUDIO,
    override var path: String = "",
    override var lastModified: Long = 0L,
    override var size: Long = 0L,
    var isCheck: Boolean = false,
    override var name: String = "",
) : ProtectFileItem
