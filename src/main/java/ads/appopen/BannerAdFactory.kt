/*
 * Turns an AdUnitIdentifier into a banner request, and wraps a request in a BannerView bound to
 * the given lifecycle. A single unit yields a plain BannerAdRequest, while double and triple units
 * yield a DualAdUnitBannerRequest holding two units.
 */
package ads.appopen

import android.app.Activity
import androidx.lifecycle.Lifecycle
import ads.banner.BannerSize
import app.ads.banner.BannerAdRequest
import app.ads.banner.BannerView
import app.ads.banner.DualAdUnitBannerRequest

/**
 * Factory for creating banner ad configurations and views
 */
object BannerAdFactory {

    /**
     * Create appropriate BannerAdConfig based on AdUnitIdentifier type
     */
    @JvmStatic
    fun createBannerConfig(
        adUnitId: AdUnitIdentifier,
        useCache: Boolean,
        collapsible: Boolean,
        bannerSize: BannerSize
    ): BannerAdRequest {
        // The when returns a value and has no else, so every identifier subtype must be covered
        // here. For a triple identifier the second unit goes unused: the first becomes the primary
        // and the third becomes the secondary.
        return when (adUnitId) {
            is AdUnitIdentifier.SingleAdUnitId ->
                BannerAdRequest(
                    adUnit = adUnitId.adUnit,
                    useCache = useCache,
                    collapsible = collapsible,
                    bannerSize = bannerSize
                )

            is AdUnitIdentifier.DoubleAdUnitId ->
                DualAdUnitBannerRequest(
                    primaryAdUnit = adUnitId.firstAdUnit,
                    secondaryAdUnit= adUnitId.secondAdUnit,
                    useCache = useCache,
                    collapsible = collapsible,
                    bannerSize = bannerSize
                )

            is AdUnitIdentifier.TripleAdUnitId ->
                DualAdUnitBannerRequest(
                    primaryAdUnit = adUnitId.firstAdUnit,
                    secondaryAdUnit = adUnitId.thirdAdUnit,
                    useCache = useCache,
                    collapsible = collapsible,
                    bannerSize = bannerSize
                )
        }
    }

    /**
     * Create banner view for the given banner config
     */
    @JvmStatic
    fun createBannerView(
        activity: Activity,
        lifecycle: Lifecycle,
        bannerAdConfig: BannerAdRequest
    ): BannerView {
        // Dual and single requests reach the same BannerView constructor with the same arguments,
        // so any difference between them lies in the request object itself.
        return if (bannerAdConfig is DualAdUnitBannerRequest) {
            BannerView(
                context = activity,
                lifecycle = lifecycle,
                bannerAdRequest = bannerAdConfig,
            )
        } else {
            BannerView(
                context = activity,
                lifecycle = lifecycle,
                bannerAdRequest = bannerAdConfig,
            )
        }
    }
}
