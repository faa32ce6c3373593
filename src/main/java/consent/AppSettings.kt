/*
 * One eagerly created instance holds the first-launch flag for the whole process.
 */
package consent

/** App-start facts the consent step needs: whether this is the first launch (onboarding ahead). */
class AppSettings private constructor() {
    /**
     * Starts false; only setFirstLaunch writes it.
     */
    var isFirstLaunch: Boolean = false
        private set

    fun setFirstLaunch(value: Boolean) {
        isFirstLaunch = value
    }

    companion object {
        private val INSTANCE = AppSettings()

        @JvmStatic
        fun getInstance(): AppSettings = INSTANCE
    }
}
