package interstitial

import nativead.LoadResult

/**
 * Holds a popup native ad along with its unique ad unit key.
 */
data class InterstitialNativeAd(
    /**
     * The unique key for the ad unit from which this ad was loaded.
     */
    val adUnitKey: String,
    /**
     * The loaded [LoadResult.NativeAd2] instance associated with the ad.
     */
    val nativeAd: LoadResult.NativeAd2
)
