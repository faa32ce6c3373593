/*
 * Narrow factories over createAdListener for interstitial ads: one listener for the load phase and
 * one for the show phase, each forwarding only its own events and leaving the rest as no-ops.
 */
package app.ads3

import adcallback.AdCallback
import admodel.AdError2
import admodel.LoadedAd

object InterstitialListeners {
/**
 * The load result and load failure are the only events handled; show-time events go to the no-op
 * defaults.
 */
fun createInterstitialLoadListener(
    onInterstitialLoad: (LoadedAd?) -> Unit,
    onAdFailedToLoad: (AdError2?) -> Unit
): AdCallback {
    return createAdListener(
        onInterstitialLoad = onInterstitialLoad,
        onAdFailedToLoad = onAdFailedToLoad
    )
}

/**
 * onAdClosed is passed as createAdListener's onAdClose, and load events stay no-ops here.
 */
fun createInterstitialShowListener(
    onAdClosed: () -> Unit,
    onNextAction: () -> Unit,
    onInterstitialShow: () -> Unit,
    onAdFailedToShow: (AdError2?) -> Unit,
    onAdImpression: () -> Unit,
    onAdClicked: () -> Unit
): AdCallback {
    return createAdListener(
        onNextAction = onNextAction,
        onAdClose = onAdClosed,
        onAdFailedToShow = onAdFailedToShow,
        onAdClicked = onAdClicked,
        onAdImpression = onAdImpression,
        onInterstitialShow = onInterstitialShow
    )
}
}
