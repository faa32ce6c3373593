/*
 * Loads a banner from a single ad unit with one loadAd call, using the given type and size and
 * loadAd's default of preload false.
 */
package app.banner

import adcore.AdUnit
import ads.banner.BannerLoadResult
import ads.banner.BannerSize
import ads.banner.BannerType
import android.app.Activity

class SingleUnitBannerLoader(
    private val adUnit: AdUnit,
    private val bannerType: BannerType,
    private val bannerSize: BannerSize,
) : app.banner.BaseBannerLoader() {

    override suspend fun loadBanner(activity: Activity): BannerLoadResult {
        return loadAd(activity, adUnit, bannerType, bannerSize)
    }

}
