/*
 * Derives lower-case extensions from names or paths and converts names to NFC for display;
 * extensionOf is the same call under another name.
 */
package fileutil

import java.text.Normalizer

/** File-name helpers (also imported as common.FileExtensions / files.FileExtensions). */
object FileExtensions {
    /** Lower-case text after the last dot of the name (or path); "" when there is none. */
    @JvmStatic
    fun getExtension(name: String): String {
        // Only the last path segment is searched. So "a.b/c" gives "", "dir/Photo.JPG" gives
        // "jpg", "name." gives "", and ".hidden" gives "hidden".
        val fileName = name.substringAfterLast('/')
        val dot = fileName.lastIndexOf('.')
        return if (dot < 0) "" else fileName.substring(dot + 1).lowercase()
    }

    @JvmStatic
    fun extensionOf(path: String): String = getExtension(path)

    /** File names as stored may be decomposed Unicode; shown in composed (NFC) form. */
    @JvmStatic
    fun normalize(name: String?): String = Normalizer.normalize(name ?: "", Normalizer.Form.NFC)
}
