/*
 * Supplies native ads as Results. loadNativeAd reuses a result the base fetcher already holds, or
 * fetches one from AdManager and wraps it with its key. loadNativeAdForActivity builds one from a
 * NativeAdConfig looked up by key in a local map. A null ad on either path becomes a failed
 * Result, so a success never holds null despite the nullable type.
 */
package app.ads5

import android.app.Activity
import ad.preload.AdManager
import adfetch.AdFetcher
import adload.LoadResult
import interstitial.InterstitialNativeAd
import nativeconfig.NativeAdConfig

object NativeAdLoader: AdFetcher() {
    override fun tag(): String = TAG

    private const val TAG = "NativeAdLoader"



    private val cache = mutableMapOf<String, NativeAdConfig>()

    override suspend fun loadNativeAd(
        adUnitKey: String,
    ): Result<InterstitialNativeAd?> {
        // Return an existing result from the base loader if there is one
        existingResult(adUnitKey)?.let {
            return it
        }

        // Otherwise fetch from AdManager
        val nativeAdResult = AdManager.instance().fetchAd(adUnitKey)
        // A null fetch result stays null here, and toResult turns it into the "Ad failed to load"
        // failure.
        val nativeAd = wrapNativeAd(nativeAdResult, adUnitKey)
        return toResult(nativeAd)
    }


    private fun wrapNativeAd(
        nativeAd: LoadResult.NativeAd?,
        adUnitKey: String
    ): InterstitialNativeAd? = nativeAd?.let {
        InterstitialNativeAd(adUnitKey, it)
    }

    suspend fun loadNativeAdForActivity(
        activity: Activity,
        adUnitKey: String,
    ): Result<InterstitialNativeAd?> {
        // With no config stored under the key, fails at once without attempting a load.
        val nativeAdConfig = cache[adUnitKey] ?: return Result.failure(IllegalStateException("NativeAdConfig not found"))
        val nativeAd = com.ads.control.ads.interstitial.nativead.a.f(
            activity,
            adUnitKey,
            nativeAdConfig
        )
        return toResult(nativeAd)
    }

    private fun toResult(it: InterstitialNativeAd?): Result<InterstitialNativeAd?> =
        it?.let {
            Result.success(it)
        } ?: Result.failure(IllegalStateException("Ad failed to load"))
}
