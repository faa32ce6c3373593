/*
 * Loads AppLovin MAX banners and relays their events. loadBanner builds a MaxAdView, attaches a
 * revenue listener and a MaxBannerListener, sizes the view and starts the load. The listener sends
 * display, click and failure events to an AdEventHolder. It hands the BannerCallback either a
 * LoadedBanner with the elapsed load time or a FailedToLoad. showBanner lets the base class
 * populate the host group first and then resizes that group.
 */
package ads.max.banner

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import app.ads.banner2.BannerAdAdapter
import app.ads.banner2.BannerAdAdapter.AdRequest2
import app.ads.banner2.BannerAdAdapter.BannerCallback
import app.ads.banner2.BannerAdAdapter.PopulateConfig
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import ads.R
import ads.banner.BannerAd
import ads.banner.BannerLoadResult.FailedToLoad
import ads.banner.BannerLoadResult.LoadedBanner
import format.AdFormat2
import callback.AdCallback
import errors.AdError2
import events.AdEventHolder
import revenue.AdRevenueTracker

object MaxBannerLoader: BannerAdAdapter() {
    /**
     * Each load creates its own instance, so startTime, holder and callback belong to that single
     * request.
     */
    class MaxBannerListener(
        private val startTime: Long,
        private val adView: MaxAdView,
        private val request: MaxRequest,
        private val holder: AdEventHolder,
        private val callback: BannerCallback
    ): MaxAdViewAdListener {
        override fun onAdExpanded(ad: MaxAd) = Unit
        override fun onAdCollapsed(ad: MaxAd) = Unit
        override fun onAdHidden(ad: MaxAd) = Unit
        override fun onAdDisplayed(ad: MaxAd) {
            holder.dispatch { it.onDisplayed() }
        }

        override fun onAdClicked(ad: MaxAd) {
            holder.dispatch { it.onClicked() }
        }


        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            holder.dispatch {
                it.onDisplayFailed(AdError2(error))
            }
        }

        /**
         * Load time is wall-clock milliseconds since loadBanner started; a start of 1000 and a
         * load at 1350 give 350. The holder is notified before the callback receives the banner.
         */
        override fun onAdLoaded(ad: MaxAd) {
            val endTime = System.currentTimeMillis()
            val loadTime = endTime - startTime
            val loadedBanner =
                LoadedBanner(
                    loadTime,
                    BannerAd.MaxBanner(
                        adView, request.adUnitId
                    ), holder
                )
            holder.dispatch { it.onLoaded() }
            callback.onLoaded(loadedBanner)
        }

        /**
         * The failure carries the request's adUnitId, not the one the SDK passes in.
         */
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            holder.dispatch {
                it.onLoadFailed(AdError2(error))
            }
            callback.onFailed(
                FailedToLoad(AdError2(error), request.adUnitId)
            )
        }
    }

    data class MaxRequest(
        val activity: Activity,
        override val adUnitId: String,
    ): AdRequest2

    /**
     * Revenue is attributed to the request's activity under the BANNER format.
     */
    private fun trackRevenue(request: MaxRequest, ad: MaxAd) = AdRevenueTracker.track(request.activity, ad, AdFormat2.BANNER)

    override fun performLoad(
        request: AdRequest2,
        callback: BannerCallback,
        listener: AdCallback?
    ) {
        // The cast throws ClassCastException for any AdRequest2 that is not a MaxRequest.
        loadBanner(
            request as MaxRequest,
            callback,
            listener
        )
    }

    // Full width, a few pixels taller than the banner itself
    private fun adjustLayout(group: ViewGroup) {
        // A banner_height of 50px gives the group a height of 55px; the group must already have
        // layout params for apply to work on them.
        val height = group.resources.getDimensionPixelSize(R.dimen.banner_height)
        group.layoutParams.apply {
            width = MATCH_PARENT
            this.height = height + 5
        }.let {
            group.layoutParams = it
        }
    }

    override fun showBanner(
        populateConfig: PopulateConfig,
        result: LoadedBanner,
    ) {
        super.showBanner(populateConfig, result)
        adjustLayout(
            populateConfig.bannerViewGroup
        )
    }

    private fun loadBanner(
        request: MaxRequest,
        callback: BannerCallback,
        listener: AdCallback?
    ) {
        val startTime = System.currentTimeMillis()
        val adView = MaxAdView(
            request.adUnitId, request.activity
        )
        // A fresh holder is made for each load; when no listener is given, no callback is set on
        // it.
        val holder = AdEventHolder()
        listener?.let {
            holder.setCallback(
                it
            )
        }
        val height =
            request.activity.resources.getDimensionPixelSize(R.dimen.banner_height)
        // Revenue events skip the holder and go straight to the tracker.
        adView.setRevenueListener { trackRevenue(request, it) }
        adView.setListener(
            MaxBannerListener(
                startTime = startTime,
                adView = adView,
                request = request,
                callback = callback,
                holder = holder,
            )
        )
        // The view itself gets the plain banner height; the extra 5px is added only to the host
        // group in showBanner.
        adView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, height)
        // Loading is asynchronous; results arrive later through MaxBannerListener.
        adView.loadAd()
    }
}
