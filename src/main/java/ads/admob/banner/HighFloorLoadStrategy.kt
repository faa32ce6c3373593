/*
 * Loads AdMob banner ads for the banner adapter and reports the outcome through two channels.
 * performLoad narrows the generic request to AdmobRequest and hands it to loadBanner. loadBanner
 * builds an AdView, sizes it from the display, attaches a listener and starts the load. The
 * listener forwards each ad event to a per-load AdEventHolder and reports success or failure to
 * the BannerCallback. Along the way it logs requests, loads, clicks and paid events to
 * AdRevenueTracker.
 */
package ads.admob.banner

import android.app.Activity
import android.util.DisplayMetrics
import app.ads.banner2.BannerAdAdapter
import app.ads.banner2.BannerAdAdapter.AdRequest2
import app.ads.banner2.BannerAdAdapter.BannerCallback
import ads.format.AdFormat2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import ads.core.Analytics
import ads.core.AdRequestHelper
import ads.core.AppSettings
import ads.common.AdCallback
import ads.common.AdExtras
import ads.common.AdUnit
import ads.error.AdError2
import ads.event.AdClickTracker
import ads.event.AdEventHolder
import ads.tracking.AdRevenueTracker
import ads.banner.BannerAd
import ads.banner.BannerLoadResult
import ads.banner.BannerSize
import ads.banner.BannerType

object HighFloorLoadStrategy : BannerAdAdapter() {

    override fun performLoad(
        request: AdRequest2,
        callback: BannerCallback,
        adCallback: AdCallback?
    ) {
        // Only AdmobRequest is accepted; any other AdRequest2 makes this cast throw
        // ClassCastException before anything is loaded.
        val admobRequest = request as AdmobRequest
        loadBanner(admobRequest, callback, adCallback)
    }

    override fun showBanner(
        populateConfig: BannerAdAdapter.PopulateConfig,
        result: BannerLoadResult.LoadedBanner
    ) {
        val bannerType = (result.bannerAd as? BannerAd.AdmobBanner)?.bannerType
        super.showBanner(populateConfig, result)
    }

    protected fun loadBanner(
        request: AdmobRequest,
        callback: BannerCallback,
        adCallback: AdCallback?
    ) {
        // Taken before the AdView is built, so the loadTime reported in onAdLoaded covers view
        // construction and request building as well as the network load.
        val start = System.currentTimeMillis()
        // One holder per load; it travels inside LoadedBanner, so later clicks, impressions and
        // closes reach the callbacks registered here.
        val adEventHolder = AdEventHolder()
        if (adCallback != null) {
            adEventHolder.addCallback(adCallback)
        }
        val adview = AdView(request.activity)

        adview.adUnitId = request.adUnitId

        // Extras derived from the ad unit are applied to the builder before build(), so they are
        // part of the request sent by loadAd.
        val adRequest = AdRequestHelper.applyExtras(
            AdRequest.Builder(),
            AdExtras.from(request.adUnit),
            request.adUnitId
        ).build()

        adview.adSize = createBannerSize(request.activity, request.bannerType, request.bannerSize)
        // The listener is attached before loadAd is called, so no load result can arrive without
        // being handled.
        adview.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                AdClickTracker.recordClick()
                if(AppSettings.getInstance().adClickTrackingEnabled){
                    Analytics.getInstance().logAdClick()
                }

                AdRevenueTracker.logClick(request.activity, request.adUnitId)
                adEventHolder.forEachCallback { it.onAdClicked() }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                adEventHolder.forEachCallback { it.onAdClosed() }
            }

            // Failure goes to both the event callbacks and the BannerCallback, each with its own
            // AdError2 wrapping the same LoadAdError.
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)

                adEventHolder.forEachCallback { it.onAdFailedToLoad(AdError2(p0)) }
                callback.onFailed(
                    BannerLoadResult.FailedToLoad(AdError2(p0), unitId = request.adUnitId)
                )
            }

            override fun onAdImpression() {
                super.onAdImpression()
                adEventHolder.forEachCallback { it.onAdImpression() }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()

                AdRevenueTracker.logLoaded(
                    request.activity,
                    "Admob",
                    request.adUnitId,
                    AdFormat2.BANNER,
                    (adview.responseInfo)
                )

                // Paid events are wired only after a successful load; an event arriving while the
                // view has no responseInfo is dropped without logging.
                adview.setOnPaidEventListener { adValue ->
                    adview.responseInfo?.let {
                        AdRevenueTracker.logPaidEvent(
                            request.activity,
                            adValue,
                            adview.adUnitId,
                            it,
                            AdFormat2.BANNER
                        )
                    }
                }
                adEventHolder.forEachCallback { it.onAdLoaded() }
                // Elapsed milliseconds since loadBanner started; for example, a start of 1000 and
                // a current time of 1850 give a loadTime of 850.
                val timeTaken = System.currentTimeMillis() - start
                callback.onLoaded(
                    BannerLoadResult.LoadedBanner(
                        loadTime = timeTaken,
                        bannerAd = BannerAd.AdmobBanner(
                            adview,
                            request.adUnitId,
                            bannerType = request.bannerType
                        ),
                        adEventHolder
                    )
                )
            }
        }

        // Logged just before loadAd, so each request entry matches one load attempt made by this
        // call.
        AdRevenueTracker.logRequest(request.activity, "Admob", request.adUnitId, AdFormat2.BANNER)
        adview.loadAd(adRequest)
    }

    private fun createBannerSize(
        activity: Activity,
        bannerType: BannerType,
        bannerSize: BannerSize
    ): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        // Screen width in density-independent pixels, truncated; for example, 1080 px at density
        // 2.75 gives 392 dp, the width used for the adaptive size.
        val awdth = (outMetrics.widthPixels / density).toInt()
        return when (bannerType) {
            is BannerType.Normal -> {
                // fixed sizes win; ADAPTIVE falls back to an anchored adaptive banner for the screen width
                return bannerSize.toAdSize() ?: AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity,
                    awdth
                )
            }
        }
    }

    private fun BannerSize.toAdSize() = when (this) {
        BannerSize.LEADERBOARD -> AdSize.LEADERBOARD
        BannerSize.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
        // A null result tells createBannerSize to compute an anchored adaptive size instead of a
        // fixed one.
        BannerSize.ADAPTIVE -> null
        BannerSize.FULL_BANNER -> AdSize.FULL_BANNER
        BannerSize.LARGE_BANNER -> AdSize.LARGE_BANNER
    }

    data class AdmobRequest(
        val activity: Activity,
        val adUnit: AdUnit,
        val bannerType: BannerType,
        val bannerSize: BannerSize
    ) : AdRequest2 {

        /**
         * Derived from adUnit on each read, so the request holds no separate unit id field.
         */
        override val adUnitId: String
            get() = adUnit.unitId()
    }
}
