/*
 * Read-only file facts that the protect file list rows display and key on.
 */
package app.files

/**
 * Read-only view of one file: its name, path, size and modification time.
 */
interface ProtectFileItem {
    val lastModified: Long

    val name: String

    val path: String

    val size: Long
}
