package config

import ads3.AdsProvider

/** Tells whether the fetched remote config is in force (fetched and merged into the ad config). */
class ConfigActivator private constructor() {
    val isEnabled: Boolean get() = AdsProvider.readyFlow.value

    companion object {
        private val INSTANCE = ConfigActivator()

        @JvmStatic
        fun getInstance(): ConfigActivator = INSTANCE
    }
}
