/*
 * Holds one document's path, name, size and modification time, typed FILES by default, plus a
 * check flag.
 */
package app.files

data class DocumentData(
    val fileType: FilterOption = FilterOption.FILES,
    override var path: String = "",
    override var lastModified: Long = 0L,
    override var size: Long = 0L,
    var isCheck: Boolean = false,
    override var name: String = "",
) : ProtectFileItem
