/*
 * Builds a native ad listener through createAdListener that handles load success, load failure,
 * clicks and impressions.
 */
package app.ads3

import adcallback.AdCallback
import admodel.AdError2
import admodel.NativeAd2

object NativeAdListeners {
fun createNativeAdListener(
    onNativeAdLoaded: (NativeAd2) -> Unit,
    onAdFailedToLoad: (AdError2?) -> Unit,
    onAdClicked: () -> Unit,
    onAdImpression: () -> Unit
): AdCallback {
    return createAdListener(
        onNativeAdLoaded = onNativeAdLoaded,
        onAdFailedToLoad = onAdFailedToLoad,
        onAdClicked = onAdClicked,
        onAdImpression = onAdImpression
    )
}
}
