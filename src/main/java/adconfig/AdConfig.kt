/*
 * Holds process-wide ad flags in one eagerly created instance. Tester mode is true when either the
 * tester flag or the debug flag is set. isSplashShown can only be switched on, never back off.
 */
package adconfig

/**
 * Ad switches of the running app: tester mode (five taps on the splash logo, or a debug build) turns
 * on the ad log toasts, and the splash records when its ad step is over.
 */
class AdConfig private constructor() {
    private var testerMessage = false
    private var debugMode = false

    var isSplashShown: Boolean = false
        private set

    fun setTesterMessage(enabled: Boolean) {
        testerMessage = enabled
    }

    fun setDebugMode(enabled: Boolean) {
        debugMode = enabled
    }

    fun isTesterMode(): Boolean = testerMessage || debugMode

    fun setSplashShown() {
        isSplashShown = true
    }

    companion object {
        private val INSTANCE = AdConfig()

        @JvmStatic
        fun getInstance(): AdConfig = INSTANCE
    }
}
