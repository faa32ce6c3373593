/*
 * Declares the callbacks that one ad request or show reports through. onNextAction marks the point
 * where the screen may move on.
 */
package adcallback

import admodel.AdError2
import admodel.LoadedAd
import admodel.NativeAd2

/** Events of one ad request or show, from load to dismissal. */
interface AdCallback {
    fun onAdClicked()
    fun onAdClosed()
    fun onAdFailedToLoad(adError: AdError2?)
    fun onAdFailedToShow(adError: AdError2?)
    fun onAdImpression()
    fun onAdLoaded()
    fun onInterstitialLoaded(loadedAd: LoadedAd?)
    fun onInterstitialShown()
    fun onNativeAdLoaded(nativeAd: NativeAd2)
    fun onNextAction()
}
