/*
 * An eager singleton for the whole process, holding one flag. It lives only in memory, so it
 * starts false again in every new process.
 */
package prefs

/** In-memory app state: whether the user left the scan for the home screen (set by ScanFileActivity's back). */
class AppSettings private constructor() {
    var isReturnedToHome: Boolean = false
        private set

    fun setReturnedToHome(value: Boolean) {
        isReturnedToHome = value
    }

    companion object {
        private val INSTANCE = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = INSTANCE
    }
}
