/*
 * One shared instance reports whether the remote config is in force by reading
 * AdsProvider.readyFlow, and static accessors hand out the prefs singletons each config group
 * lives in; @JvmStatic lets Java call them without Companion.
 */
package config

import ads.remoteconfig.AdsPrefs
import ads.remoteconfig.IdAdPrefs
import ads.remoteconfig.LogicPrefs
import ads.remoteconfig.RemoteConfigPrefs
import ads.remoteconfig.ViewPrefs
import ads3.AdsProvider

/** Tells whether the fetched remote config is in force (fetched and merged into the ad config). */
class ConfigActivator private constructor() {
    /**
     * Read on every access, never cached.
     */
    val isEnabled: Boolean get() = AdsProvider.readyFlow.value

    companion object {
        private val INSTANCE = ConfigActivator()

        @JvmStatic
        fun getInstance(): ConfigActivator = INSTANCE

        // The remote-config prefs groups that the splash fills from the fetched config.
        @JvmStatic
        fun getAppConfig(): RemoteConfigPrefs = LogicPrefs.getInstance()

        @JvmStatic
        fun getAdsConfig(): RemoteConfigPrefs = IdAdPrefs.getInstance()

        /**
         * Typed AdsPrefs rather than RemoteConfigPrefs, unlike its siblings.
         */
        @JvmStatic
        fun getNativeAdConfig(): AdsPrefs = AdsPrefs.getInstance()

        @JvmStatic
        fun getUiConfig(): RemoteConfigPrefs = ViewPrefs.getInstance()
    }
}
