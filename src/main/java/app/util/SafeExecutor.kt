/*
 * Runs a block, logging and swallowing any Exception; Errors still propagate.
 */
package app.util

import android.util.Log

fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        Log.e("tryWithoutCautch", "tryWithoutCautch: ${e.message}")
        e.printStackTrace()
    }
}
