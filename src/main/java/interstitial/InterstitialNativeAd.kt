package interstitial

import admodel.NativeAd2

/**
 * Holds a popup native ad along with its unique ad unit key.
 */
data class InterstitialNativeAd(
    /**
     * The unique key for the ad unit from which this ad was loaded.
     */
    val adUnitKey: String,
    /**
     * The loaded [NativeAd2] instance associated with the ad.
     */
    val nativeAd: NativeAd2
)
