/*
 * Tries the high-floor unit first, as a preload. If that does not produce a LoadedBanner, it makes
 * a second, non-preload request to the all-price unit.
 */
package app.banner

import adcore.AdUnit
import ads.banner.BannerLoadResult
import ads.banner.BannerSize
import ads.banner.BannerType
import android.app.Activity

class HighFloorBannerLoader(
    private val adUnitIdHighFloor: AdUnit,
    private val adUnitIdAllPrice: AdUnit,
    private val bannerType: BannerType,
    private val bannerSize: BannerSize,
) : app.banner.BaseBannerLoader() {

    override suspend fun loadBanner(activity: Activity): BannerLoadResult {

        val highFloorResult = loadAd(activity, adUnitIdHighFloor, bannerType, bannerSize, true)

        if (highFloorResult is BannerLoadResult.LoadedBanner) {
            return highFloorResult
        }

        // Any non-loaded high-floor result leads here, and this second result is returned whatever
        // it is.
        return loadAd(activity, adUnitIdAllPrice, bannerType, bannerSize, false)
    }

}
