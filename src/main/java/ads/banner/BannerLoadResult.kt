/*
 * Models how a banner load ends: a failure holding an optional error and its unit id, or a loaded
 * banner with its event holder and load time.
 */
package ads.banner

import errors.AdError2
import events.AdEventHolder

internal sealed interface BannerLoadResult {

    /**
     * As an Exception, a failure can also be thrown; its message is the error's message, or null
     * when error is null.
     */
    data class FailedToLoad(
        val error: AdError2?,
        val adUnitId: String
    ) : Exception(error?.message), BannerLoadResult {
        override fun toString(): String = "FailToLoad(${error?.message ?: "error"})"
    }

    data class LoadedBanner(
        private val timeLoaded: Long,
        val bannerAd: BannerAd,
        val callback: AdEventHolder,
    ) : BannerLoadResult {
        override fun toString(): String =
            "Loaded(adUnitId:${bannerAd.adUnitId}, timeLoaded:${timeLoaded}ms " +
                (if (bannerAd is BannerAd.Admob) ",type:" + bannerAd.bannerType else "")
    }
}
