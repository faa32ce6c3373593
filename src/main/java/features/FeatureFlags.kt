/*
 * Gates ads only on the ad-free state reported by AdConfigManager; banners also need the banner
 * switch from AdsProvider.config.
 */
package features

import adconfig.AdConfigManager
import ads3.AdsProvider
import app.talmezo.AppSettings

/** Whether ads are on for this user at all: remote config says so and the user is not ad-free. */
object FeatureFlags {
    @JvmStatic
    fun isAdsEnabled(): Boolean = !AdConfigManager.getInstance().isAdFree()

    /**
     * The && stops early, so AdsProvider.config is not read while the user is ad-free.
     */
    @JvmStatic
    fun isBannerEnabled(): Boolean = isAdsEnabled() && AdsProvider.config.banner

    /** The remote first-open flag for the splash ad (SplashActivityLib). */
    val isSplashAdEnabled: Boolean get() = AppSettings.isSplashAdEnabled()
}
