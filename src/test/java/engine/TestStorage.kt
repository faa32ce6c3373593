/*
 * Points both external-storage directories at one temp folder and writes fixture files under it.
 */
package engine

import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** One fixed external-storage folder for these tests, emptied each time (restore-folder paths are cached). */
object TestStorage {
    /**
     * Created once for the JVM and reused, because reset only empties it.
     */
    val root: File = java.nio.file.Files.createTempDirectory("engine-ext").toFile()

    fun reset(): File {
        root.deleteRecursively()
        root.mkdirs()
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        // Both public and private external storage resolve to the same root, so every fixture path
        // lies under both.
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
        return root
    }

    /**
     * Creates missing parent folders first; the default text "x" makes a file exactly 1 byte long.
     */
    fun file(path: String, text: String = "x"): File =
        File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }
}
