/*
 * Builds one AdCallback from optional lambdas, with every parameter defaulting to a private no-op.
 * The returned object answers each AdCallback method by calling the lambda passed for it, so
 * callers supply only the events they care about by name. The helper listener factories in this
 * package use it that way. Nothing is cached or shared: each call returns a fresh listener object
 * that closes over its own lambdas.
 */
package app.ads3

import adcallback.AdCallback
import admodel.AdError2
import admodel.AdLoadResult
import admodel.LoadedAd
import admodel.NativeAd2
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Bodies for the default parameter values below, so any event a caller leaves out is received and
 * ignored silently instead of needing a null check.
 */
private fun noopNextAction() {}
private fun noopAdClose() {}
private fun noopAdFailedToLoad(error: AdError2?) {}
private fun noopAdFailedToShow(error: AdError2?) {}
private fun noopAdLeftApplication() {}
private fun noopAdLoaded() {}
private fun noopAdSplashReady() {}
private fun noopInterstitialLoad(ad: LoadedAd?) {}
private fun noopAdClicked() {}
private fun noopAdImpression() {}
private fun noopNativeAdLoaded(ad: NativeAd2) {}
private fun noopRewardEvent(ad: AdLoadResult) {}
private fun noopInterstitialShow() {}
private fun noopNormalInterSplashLoaded() {}
private fun noopInterPriorityLoaded(ad: LoadedAd?) {}
private fun noopInterPriorityMediumLoaded(ad: LoadedAd?) {}
private fun noopAdSplashPriorityReady() {}
private fun noopAdSplashPriorityMediumReady() {}
private fun noopAdPriorityFailedToLoad(error: AdError2?) {}
private fun noopAdPriorityMediumFailedToLoad(error: AdError2?) {}
private fun noopAdPriorityFailedToShow(error: AdError2?) {}
private fun noopAdPriorityMediumFailedToShow(error: AdError2?) {}
private fun noopAppOpenAdHighLoad(ad: AppOpenAd?) {}
private fun noopAppOpenAdMediumLoad(ad: AppOpenAd?) {}

/**
 * Parameters are meant to be passed by name, as in createInterstitialLoadListener, because many
 * share the same function type and a positional mistake would still compile.
 */
fun createAdListener(
    onNextAction: () -> Unit = { noopNextAction() },
    onAdClose: () -> Unit = { noopAdClose() },
    onAdFailedToLoad: (AdError2?) -> Unit = { noopAdFailedToLoad(it) },
    onAdFailedToShow: (AdError2?) -> Unit = { noopAdFailedToShow(it) },
    onAdLeftApplication: () -> Unit = { noopAdLeftApplication() },
    onAdLoaded: () -> Unit = { noopAdLoaded() },
    onAdSplashReady: () -> Unit = { noopAdSplashReady() },
    onInterstitialLoad: (LoadedAd?) -> Unit = { noopInterstitialLoad(it) },
    onAdClicked: () -> Unit = { noopAdClicked() },
    onAdImpression: () -> Unit = { noopAdImpression() },
    onNativeAdLoaded: (NativeAd2) -> Unit = { noopNativeAdLoaded(it) },
    onUserEarnedReward: (AdLoadResult) -> Unit = { noopRewardEvent(it) },
    onInterstitialShow: () -> Unit = { noopInterstitialShow() },
    onNormalInterSplashLoaded: () -> Unit = { noopNormalInterSplashLoaded() },
    onInterPriorityLoaded: (LoadedAd?) -> Unit = { noopInterPriorityLoaded(it) },
    onInterPriorityMediumLoaded: (LoadedAd?) -> Unit = { noopInterPriorityMediumLoaded(it) },
    onAdSplashPriorityReady: () -> Unit = { noopAdSplashPriorityReady() },
    onAdSplashPriorityMediumReady: () -> Unit = { noopAdSplashPriorityMediumReady() },
    onAdPriorityFailedToLoad: (AdError2?) -> Unit = { noopAdPriorityFailedToLoad(it) },
    onAdPriorityMediumFailedToLoad: (AdError2?) -> Unit = { noopAdPriorityMediumFailedToLoad(it) },
    onAdPriorityFailedToShow: (AdError2?) -> Unit = { noopAdPriorityFailedToShow(it) },
    onAdPriorityMediumFailedToShow: (AdError2?) -> Unit = { noopAdPriorityMediumFailedToShow(it) },
    onAppOpenAdHighLoad: (AppOpenAd?) -> Unit = { noopAppOpenAdHighLoad(it) },
    onAppOpenAdMediumLoad: (AppOpenAd?) -> Unit = { noopAppOpenAdMediumLoad(it) }
): AdCallback {

    // Only the callbacks the AdCallback interface exposes are forwarded; the rest are accepted but unused.
    val adListener = object : AdCallback {
        // Calling invoke on the name reads the lambda parameter, not this object's function of the
        // same name, so the call is not recursive.
        override fun onAdClicked() {
            onAdClicked.invoke()
        }

        // The interface name onAdClosed maps to the parameter onAdClose.
        override fun onAdClosed() {
            onAdClose.invoke()
        }

        override fun onAdFailedToLoad(adError: AdError2?) {
            onAdFailedToLoad.invoke(adError)
        }

        override fun onAdFailedToShow(adError: AdError2?) {
            onAdFailedToShow.invoke(adError)
        }

        override fun onAdImpression() {
            onAdImpression.invoke()
        }

        override fun onAdLoaded() {
            onAdLoaded.invoke()
        }

        // A null loadedAd is passed through unchanged to onInterstitialLoad.
        override fun onInterstitialLoaded(loadedAd: LoadedAd?) {
            onInterstitialLoad.invoke(loadedAd)
        }

        // Maps to the onInterstitialShow parameter, which the show listener fills.
        override fun onInterstitialShown() {
            onInterstitialShow.invoke()
        }

        override fun onNativeAdLoaded(nativeAd: NativeAd2) {
            onNativeAdLoaded.invoke(nativeAd)
        }

        // Forwards to onNextAction, the lambda the interstitial show listener uses to continue the
        // app's flow.
        override fun onNextAction() {
            onNextAction.invoke()
        }
    }

    // Each call yields a new listener, so separate loads never share handlers.
    return adListener
}
