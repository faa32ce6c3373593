/*
 * Turns a folder name into an absolute path through FileFormatUtils.resolvePath.
 */
package storage

import app.ads4.FileFormatUtils

/** Absolute paths of the restore folders, as MediaFileFilter needs them. */
object StoragePaths {
    fun folderPath(name: String): String = FileFormatUtils.resolvePath(name)
}
