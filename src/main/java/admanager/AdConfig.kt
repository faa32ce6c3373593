/*
 * Wraps Google Mobile Ads loading and showing in AdCallback events. Interstitials load into a
 * LoadedAd that the caller keeps and later passes to showInterstitial, which attaches a
 * full-screen callback before showing. Natives arrive as NativeAd2 through an AdLoader. Every show
 * path ends with onNextAction, whether the ad was dismissed, failed to show or was never there, so
 * callers continue their flow from that one event.
 */
package admanager

import adcallback.AdCallback
import admodel.AdError2
import admodel.LoadedAd
import admodel.NativeAd2
import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** Requests and shows ads through Google Mobile Ads and reports each event to an [AdCallback]. */
class AdConfig private constructor() {

    fun loadInterstitial(context: Context, id: String, listener: AdCallback) {
        InterstitialAd.load(context, id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // The ad is only handed back, and this class keeps no reference to it.
                listener.onInterstitialLoaded(LoadedAd(ad))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                listener.onAdFailedToLoad(AdError2(error))
            }
        })
    }

    fun showInterstitial(activity: Activity, loadedAd: LoadedAd?, listener: AdCallback) {
        val ad = loadedAd?.ad
        // Even with no ad to show, the call reports a failure with code -1 and then onNextAction,
        // so the screen is never left waiting for a show that cannot happen.
        if (ad == null) {
            listener.onAdFailedToShow(AdError2(-1, "no loaded interstitial"))
            listener.onNextAction()
            return
        }
        // The callback is set before show, so no full-screen event is missed.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = listener.onInterstitialShown()
            override fun onAdImpression() = listener.onAdImpression()
            override fun onAdClicked() = listener.onAdClicked()
            override fun onAdDismissedFullScreenContent() {
                listener.onAdClosed()
                // onAdClosed comes before onNextAction, so close handling runs before the flow
                // moves on.
                listener.onNextAction()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                listener.onAdFailedToShow(AdError2(error))
                listener.onNextAction()
            }
        }
        ad.show(activity)
    }

    fun loadNative(context: Context, id: String, layoutId: Int, listener: AdCallback) {
        // Each filled native is wrapped in NativeAd2 for the listener. Load errors, clicks,
        // impressions and load success go through the AdListener.
        AdLoader.Builder(context, id)
            .forNativeAd { listener.onNativeAdLoaded(NativeAd2(it)) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) = listener.onAdFailedToLoad(AdError2(error))
                override fun onAdClicked() = listener.onAdClicked()
                override fun onAdImpression() = listener.onAdImpression()
                override fun onAdLoaded() = listener.onAdLoaded()
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        private val INSTANCE = AdConfig()

        @JvmStatic
        fun instance(): AdConfig = INSTANCE
    }
}
