package app.ads.banner

import ads.banner.BannerSize
import ads.banner.BannerType
import ads.unit.AdUnit
import app.reload.AdConfig

/**
 * Base banner ad request using a single ad unit.
 *
 * For two ad units, use [DualAdUnitBannerRequest].
 *
 * @param adUnit The ad unit configuration object
 * @param bannerType Banner layout type
 * @param bannerSize Banner size
 */
open class BannerAdRequest constructor(
    val adUnit: AdUnit,
    private val showTop: Boolean,
    private val showBottom: Boolean,
    open val bannerType: BannerType = BannerType.normal,
    open val bannerSize: BannerSize = BannerSize.adaptiveSize
) : AdConfig {

    /**
     * Returns the ad unit ID string.
     * Overridden in [DualAdUnitBannerRequest] to return the AllPrice ID.
     */
    open fun getAdUnitId(): String = adUnit.adUnitId

    /**
     * Timeout duration in milliseconds.
     * Default: 15 seconds (15000ms)
     */
    val timeoutMillis: Long = 15000L

    /**
     * Delay in milliseconds.
     * Default: 500ms
     */
    val delayMillis: Long = 500L

    /**
     * Only this class can set these flags, and nothing shown here sets them, so they stay false.
     */
    var isStarted: Boolean = false
        private set

    var isRequested: Boolean = false
        private set

    /**
     * Reports the flag passed to the constructor, letting a subclass supply its own values.
     */
    override fun isShowBottom(): Boolean {
        return showBottom
    }

    override fun isShowTop(): Boolean {
        return showTop
    }
}
