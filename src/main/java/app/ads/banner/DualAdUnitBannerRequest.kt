package app.ads.banner

import ads.banner.BannerSize
import ads.banner.BannerType
import ads.unit.AdUnit

/**
 * Banner ad request with two ad units: AllPrice and HighFloor.
 */
class DualAdUnitBannerRequest(
    val adUnitAllPrice: AdUnit,
    val adUnitHighFloor: AdUnit,
    private val showTop2: Boolean,
    private val showBottom2: Boolean,
    override val bannerType: BannerType = BannerType.normal,
    override val bannerSize: BannerSize = BannerSize.adaptiveSize
) : BannerAdRequest(adUnitAllPrice, showTop2, showBottom2, bannerType, bannerSize) {

    /**
     * Returns the AllPrice ad unit ID
     */
    override fun getAdUnitId(): String = adUnitAllPrice.adUnitId

    /**
     * These read the subclass's own constructor values, which are the same values passed up to the
     * base class.
     */
    override fun isShowBottom(): Boolean = showBottom2
    override fun isShowTop(): Boolean = showTop2
}
