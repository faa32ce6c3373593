/*
 * Holds one photo's path, name, size, modification time and check flag; fileType defaults to
 * PHOTO.
 */
package app.files

data class PhotoData(
    val fileType: FilterOption = FilterOption.PHOTO,
    override var path: String = "",
    override var lastModified: Long = 0L,
    override var size: Long = 0L,
    var isCheck: Boolean = false,
    override var name: String = "",
) : ProtectFileItem
