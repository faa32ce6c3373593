/*
 * Writes debug-level messages to Logcat; d is the same call as log under a shorter name.
 */
package logging

import android.util.Log

/** Debug log of the first-open flow (FirstOpenSdk.logDebug, the splash screens). */
object AppLogger {

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) = log(tag, message)
}
